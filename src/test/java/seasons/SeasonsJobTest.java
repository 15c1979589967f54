package seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.seasonsobjectives.RewardFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveItem;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonRewardsFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.draft.DraftPresenter;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;
import app.navigation.NavigationPresenter;
import app.objectives.ObjectiveEvents;

@RunWith(RobolectricTestRunner.class)
public class SeasonsJobTest {

    /**
     * J1-J3: the seasons tile shows the seasons; a won online draft advances the active season's
     * draft objective; claiming it from its group screen shows the reward and adds its XP.
     */
    @Test
    public void objectiveProgressesFromPlayAndIsClaimed() throws Exception {
        MainActivity activity = GameRun.startMain();
        Fragment page = GameRun.showPage(activity, 3, MainMenuFragment.class);
        GameRun.clickIn(page, R.id.menu_seasons_objectives2);
        assertTrue(activity.getCurrentFragment() instanceof SeasonsFragment);

        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        int season = manager.currentSeason(activity);
        long xpBefore = manager.getXp(activity, season);

        ObjectiveEvents.reportFlag(activity, false);

        SeasonItem group = null;
        ObjectiveProgress reached = null;
        for (SeasonItem item : manager.getObjectiveStates(season)) {
            for (ObjectiveProgress progress : item.getObjectives()) {
                if (progress.getProgress() > 0 && progress.getProgress() >= progress.getIndex()) {
                    group = item;
                    reached = progress;
                }
            }
        }
        assertNotNull("no objective of season " + season + " reached", reached);

        SeasonObjectiveItem screen = new SeasonObjectiveItem(activity, season, group, true);
        activity.navigateTo(screen);
        GameRun.idle();
        screen.claimReward(reached);
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof RewardFragment);
        assertEquals(xpBefore + reached.getPoints(), manager.getXp(activity, season));
        for (SeasonItem item : manager.getObjectiveStates(season)) {
            for (ObjectiveProgress progress : item.getObjectives()) {
                if (progress.getTitle().equals(reached.getTitle())) {
                    assertTrue(progress.isCompleted());
                }
            }
        }
    }

    /**
     * J1: a season picked from the seasons screen shows its level rewards; a level reached with
     * the season's XP is claimed once and its reward is shown.
     */
    @Test
    public void reachedLevelIsClaimed() throws Exception {
        MainActivity activity = GameRun.startMain();
        SeasonsTabPresenter seasons = new SeasonsTabPresenter(activity);
        activity.navigateTo(seasons);
        GameRun.idle();
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        manager.saveClaimedLevel(activity, 5000, 9);

        seasons.onSeasonSelected(9);
        GameRun.idle();
        SeasonRewardsFragment levels = GameRun.findFragment(activity, SeasonRewardsFragment.class);
        RecyclerView list = levels.requireView().findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();

        assertTrue(manager.claimedLevels(9).contains(1));
        assertTrue(activity.getCurrentFragment() instanceof RewardFragment);
    }

    /**
     * J2: an objective's go button opens the screen that advances it (an online draft objective
     * opens the draft).
     */
    @Test
    public void objectiveOpensTheScreenThatAdvancesIt() throws Exception {
        MainActivity activity = GameRun.startMain();
        SeasonsManager manager = activity.getAppComponent().getSeasonsObjectives();
        NavigationPresenter screen = null;
        for (SeasonItem item : manager.getObjectiveStates(9)) {
            for (ObjectiveProgress progress : item.getObjectives()) {
                if (progress.getTitle().equals("bellinghamobjobj2")) {
                    screen = progress.createReward(activity);
                }
            }
        }
        assertTrue(screen instanceof DraftPresenter);

        activity.navigateTo(screen);
        GameRun.idle();
        assertNotNull(activity.getCurrentFragment());
    }
}
