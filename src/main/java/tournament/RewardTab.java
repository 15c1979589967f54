/*
 * Navigation presenter for the end-of-tournament trophy screen. It holds the finishing round, the
 * reward list and the CupInfo. It passes itself to TrophyFragment as TrophyHost, which shows
 * getTrophyImage and hands getRewards on when the reward is claimed.
 */
package tournament;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.ResourceHelper;
import app.reward.Reward;
import worldcup.CupInfo;

import java.util.List;

public class RewardTab implements NavigationPresenter, TrophyFragment.TrophyHost {

    private MainActivity activity;
    private CupInfo tournament;
    /**
     * Read as the finishing place when choosing the medal image.
     */
    int round;
    List<Reward> rewards;

    public RewardTab(MainActivity activity, int round, List<Reward> rewards, CupInfo tournament) {
        this.activity = activity;
        this.round = round;
        this.rewards = rewards;
        this.tournament = tournament;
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public List<Reward> getRewards() {
        return rewards;
    }

    @Override
    public int getTrophyImage() {

        ResourceHelper imageLoader = new ResourceHelper(activity);
        // Round 1 gives the first medal and round 2 the second. Any other value, such as 3 or 0,
        // falls through to the third medal.
        if (round == 1) {
            return tournament.firstMedal;
        } else if (round == 2) {
            return tournament.secondMedal;
        } else {
            return tournament.thirdMedal;
        }
    }
}
