/*
 * Navigation presenter for the trophy screen: it hosts TrophyFragment, passes it the rewards given
 * at construction and picks the trophy image from the round index. All of its navigation queries
 * defer to PresenterDefaults.
 */
package worldcup;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.ResourceHelper;

import app.reward.Reward;

import java.util.List;

public class TrophyPresenter implements NavigationPresenter, TrophyFragment.TrophyHost {
    private CupInfo resourceIds;
    private MainActivity host;
    /**
     * Placing used to choose the image; only 1 and 2 have their own medals.
     */
    int roundIndex;
    List<Reward> rewards;

    public TrophyPresenter(MainActivity host, int roundIndex, List<Reward> rewards, CupInfo ids) {
        this.host = host;
        this.roundIndex = roundIndex;
        this.rewards = rewards;
        this.resourceIds = ids;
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
        return TrophyFragment.newInstance(this);
    }

    @Override
    public List<Reward> getRewards() {
        return rewards;
    }

    @Override
    public int getBackgroundResId() {
        ResourceHelper helper = new ResourceHelper(host);

        // Round 1 shows the first medal and round 2 the second. Any other value, including 0 or a
        // negative number, shows the common medal.
        if (roundIndex == 1) return resourceIds.firstMedal;
        else if (roundIndex == 2) return resourceIds.secondMedal;
        return  resourceIds.commonMedal;
    }

    @Override
    public boolean isSameKind(NavigationPresenter navigationPresenter) {
        return PresenterDefaults.isSameKind(this, navigationPresenter);
    }
}
