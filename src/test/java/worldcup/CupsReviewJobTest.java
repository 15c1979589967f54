package worldcup;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * The Copa from the cups tile as a user sees it on a phone: the group page's team flags and its start
 * button, and then the started cup's menu panels, are on screen to be tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CupsReviewJobTest {

    @Test
    public void theCopaGroupPageAndMenuShowTheirControls() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new CupMenuItem(activity));
        GameRun.idle();
        // cup2 opens the Copa, the competition "copa" read below.
        GameRun.clickIn(activity.getCurrentFragment(), R.id.cup2);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.group_A);
        for (int id : new int[]{R.id.flag1, R.id.flag2, R.id.flag3, R.id.flag4, R.id.rewards, R.id.start_button}) {
            GameRun.assertOnScreen(activity, id);
        }
        // flag1 picks the group's first team, teamGrid[0][0], whose squad is stored next.
        GameRun.clickIn(activity.getCurrentFragment(), R.id.flag1);
        CupInfo info = Competitions.INSTANCE.getCompetition("copa");
        // This stores a squad as if picked on the squad screen, before the start button is tapped.
        OfflineCupsTest.presetSquad(activity, info, info.teamGrid[0][0]);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.start_button);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.action_button);
        // OK in the start dialog starts the cup, and the menu panels are checked after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        for (int id : new int[]{R.id.menu_fut_champions, R.id.group_stage_panel, R.id.knockout_stage_panel,
                R.id.best_striker_panel, R.id.my_trophies_panel, R.id.menu_rewards}) {
            GameRun.assertOnScreen(activity, id);
        }
    }
}
