/*
 * Navigation presenter that opens RewardListFragment and acts as its host. It holds the round, the
 * national-teams choice and the cup info given at construction, builds the reward rows on request,
 * and keeps the list's scroll state between fragment instances. Most navigation queries defer to
 * PresenterDefaults; only the main top bar is always hidden.
 */
package worldcup;

import android.os.Parcelable;

import androidx.appcompat.content.res.AppCompatResources;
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

public class RewardListPresenter implements NavigationPresenter, RewardListFragment.RewardListHost {

    private boolean nationalTeams;
    private int round;
    private MainActivity host;
    private CupInfo cupInfo;
    /**
     * Null until the fragment first stops, so the first display starts with no saved scroll state.
     */
    private Parcelable savedState = null;
    /**
     * One entry per reward row, from group stage to winner; its length sets how many rows
     * getRewardItems builds.
     */
    private int[] stageNames = new int[]{
            R.string.group_stage,
            R.string.final_1_8, R.string.quarterfinal, R.string.semi_final, R.string.second_place, R.string.winner};
    private boolean visible = true;

    public RewardListPresenter(MainActivity host, int round, boolean nationalTeams, CupInfo cupInfo) {
        this.host = host;
        this.round = round;
        this.nationalTeams = nationalTeams;
        this.cupInfo = cupInfo;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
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
    public Fragment createFragment() {
        return RewardListFragment.newInstance(this);
    }

    @Override
    public CupInfo getCupInfo() {
        return cupInfo;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public List<ChallengeFactory.RewardInfo> getRewardItems() {
        List<ChallengeFactory.RewardInfo> items = new ArrayList<ChallengeFactory.RewardInfo>();
        // Matched to stageNames by index: the four earlier stages share one drawable, second place
        // shows the cup's second medal and winner shows its first medal.
        int[] shields = new int[]{R.drawable.pustak, R.drawable.pustak, R.drawable.pustak,
                R.drawable.pustak, cupInfo.secondMedal, cupInfo.firstMedal };
        for (int i = 0; i < stageNames.length; i++) {
            ChallengeFactory.RewardInfo item = new ChallengeFactory.RewardInfo();
            // Index i selects the stage for ChallengeFactory, and the rating is computed again for
            // each row from the same inputs. The first three cards of the result fill the three
            // pack slots.
            List<PackType2> rewards = ChallengeFactory.getBracketCards(i, GroupNationModel.groupRating(nationalTeams, round, host.getAppComponent().getPlayerCollection()));
            item.cardNameA = rewards.get(0).getLabel();
            item.cardNameB = rewards.get(1).getLabel();
            item.cardNameC = rewards.get(2).getLabel();
            // Zero makes the adapter leave the wins text blank.
            item.threshold = 0;
            item.title = host.getString(stageNames[i]);
            item.icon = AppCompatResources.getDrawable(host, shields[i]);
            items.add(item);
        }

        return items;
    }

    @Override
    public boolean isNationalTeams() {
        return nationalTeams;
    }

    /**
     * phaseIndex is passed straight through as the round argument of the name lookup.
     */
    @Override
    public String getTitle(int phaseIndex) {
        return GroupNationModel.nationName(host, nationalTeams, phaseIndex);
    }

    @Override
    public Parcelable getListState() {
        return savedState;
    }

    @Override
    public void saveListState(Parcelable savedState) {
        this.savedState = savedState;
    }

    @Override
    public PackCatalog getPackCatalog() {
        return host.getAppComponent().getRewards();
    }

    @Override
    public boolean isSameKind(NavigationPresenter navigationPresenter) {
        return PresenterDefaults.isSameKind(this, navigationPresenter);
    }

}
