package worldcup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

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
        idle();
        tap(activity, R.id.cup2);
        tap(activity, R.id.group_A);
        for (int id : new int[]{R.id.flag1, R.id.flag2, R.id.flag3, R.id.flag4, R.id.rewards, R.id.start_button}) {
            assertOnScreen(activity, id);
        }
        tap(activity, R.id.flag1);
        CupInfo info = Competitions.INSTANCE.getCompetition("copa");
        OfflineCupsTest.presetSquad(activity, info, info.teamGrid[0][0]);
        tap(activity, R.id.start_button);
        tap(activity, R.id.action_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        idle();
        for (int id : new int[]{R.id.menu_fut_champions, R.id.group_stage_panel, R.id.knockout_stage_panel,
                R.id.best_striker_panel, R.id.my_trophies_panel, R.id.menu_rewards}) {
            assertOnScreen(activity, id);
        }
    }

    private static void assertOnScreen(MainActivity activity, int id) {
        View view = activity.getCurrentFragment().requireView().findViewById(id);
        String name = activity.getResources().getResourceEntryName(id);
        assertNotNull("no view " + name, view);
        Rect shown = new Rect();
        assertTrue(name + " is not on screen", view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.width() > 0 && shown.height() > 0 && shown.bottom <= activity.getWindow().getDecorView().getHeight());
    }

    private static void tap(MainActivity activity, int id) throws InterruptedException {
        View view = activity.getCurrentFragment().requireView().findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
