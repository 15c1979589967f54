/*
 * Acts as the presenter for the reward-tier list and as the RewardSource behind
 * RewardListFragment. It keeps the list's scroll state across fragment instances. It builds the
 * tiers by asking ChallengeFactory for the rewards of ranks 1 to 100 and keeping only the ranks
 * where the reward title changes.
 */
package app.champions2;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.match.ChallengeFactory;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.ArrayList;
import java.util.List;

public class RewardSourceImpl implements NavigationPresenter, RewardListFragment.RewardSource {
    /**
     * Stays null until the first fragment stops, so the first display starts at the top.
     */
    private Parcelable state = null;
    private MainActivity activity;

    public RewardSourceImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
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
    public boolean isSameKind(NavigationPresenter candidate) {
        return PresenterDefaults.isSameKind(this, candidate);
    }

    @Override
    public void setState(Parcelable state) {
        this.state = state;
    }

    @Override
    public Parcelable getState() {
        return state;
    }

    @Override
    public List<RewardItem> getRewards() {
        // Only consecutive duplicates are dropped, and each kept item is the first rank of its
        // run. For example, titles A for rank 1, B for ranks 2 and 3 and C for ranks 4 to 100 give
        // three items, for ranks 1, 2 and 4. A title that comes back after a different one would
        // be listed again.
        List<RewardItem> result = new ArrayList<>();
        RewardItem last = ChallengeFactory.buildRankReward(activity, 1);
        result.add(last);

        // only list a rank when its reward tier differs from the previous one
        for (int i = 2; i <= 100; i++) {
            RewardItem current = ChallengeFactory.buildRankReward(activity, i);
            if (!current.title.equals(last.title)) {
                result.add(current);
                last = current;
            }
        }

        return result;
    }
}
