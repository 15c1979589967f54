/*
 * Navigation presenter for the reward screen, which also acts as RewardsFragment's host. For bot
 * or online mode, it builds five reward entries, for 0 to 4 wins, from ChallengeFactory. It keeps
 * the list's scroll state between fragment instances. It hides the main top bar and leaves the
 * other navigation flags to PresenterDefaults.
 */
package app.rewards;

import androidx.appcompat.content.res.AppCompatResources;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackCatalog;
import app.pack.PackType2;

import java.util.ArrayList;
import java.util.List;

public class RewardsPage implements NavigationPresenter, RewardsFragment.RewardsPageHost {

    private MainActivity host;
    private boolean bot;
    /**
     * Null until the fragment first pauses. It lives as long as this page, so each fragment from
     * createFragment can restore it.
     */
    private Parcelable savedState = null;

    /**
     * One icon per reward index 0 to 4, read by getRewards, so it needs at least five entries.
     */
    private int[] winDrawables = new int[]{
            R.drawable.win0,
            R.drawable.win1,
            R.drawable.win2,
            R.drawable.win3,
            R.drawable.win4};

    public RewardsPage(MainActivity host, boolean bot) {
        this.host = host;
        this.bot = bot;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public Fragment createFragment() {
        return RewardsFragment.newInstance(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public void setSavedState(Parcelable savedState) {
        this.savedState = savedState;
    }

    @Override
    public Parcelable getSavedState() {
        return this.savedState;
    }

    @Override
    public String getTitle() {
        // The bot flag alone chooses between the two title strings.
        return bot ? host.getString(R.string.bot_rewards)
                : host.getString(R.string.online_rewards);
    }

    @Override
    public List<ChallengeFactory.RewardInfo> getRewards() {
        List<ChallengeFactory.RewardInfo> rewards = new ArrayList<ChallengeFactory.RewardInfo>();
        // Builds five new entries on every call, with fresh drawables each time.
        for (int i = 0; i <= 4; i++) {
            ChallengeFactory.RewardInfo rewardInfo = new ChallengeFactory.RewardInfo();
            // The list for each index must hold at least three items. Their labels become the card
            // codes that the adapter looks up in getRewardSource's catalog.
            List<PackType2> c = ChallengeFactory.getCardsForIndex(i, bot);
            rewardInfo.cardNameA = c.get(0).getLabel();
            rewardInfo.cardNameB = c.get(1).getLabel();
            rewardInfo.cardNameC = c.get(2).getLabel();
            // A threshold of 0 makes the adapter blank its wins text, so the count appears in the
            // title instead. For example, i = 2 gives the many_wins plural for 2.
            rewardInfo.threshold = 0;
            rewardInfo.title = host.getResources().getQuantityString(R.plurals.many_wins, i, i);
            rewardInfo.icon = AppCompatResources.getDrawable(host, winDrawables[i]);
            rewards.add(rewardInfo);
        }
        return rewards;
    }

    @Override
    public PackCatalog getRewardSource() {
        // The catalog comes from the host's app component and is used to resolve the card codes.
        return host.getAppComponent().getRewards();
    }
}
