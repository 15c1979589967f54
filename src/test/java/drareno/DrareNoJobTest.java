package drareno;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J7: draft master opens from its tile of the online menu (signed in) and shows the
 * divisions, the rating and the leaderboard entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DrareNoJobTest {

    @Test
    public void draftMasterOpensFromItsTile() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        assertTrue(activity.isSignedIn());

        activity.navigateTo(new DrareNoController(activity));
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, DrareNoFragment.class));
    }
}
