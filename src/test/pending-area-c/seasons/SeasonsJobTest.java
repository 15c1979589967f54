package seasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.seasonsobjectives.RewardFragment;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveItem;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;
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
}
