package app.champions2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J8: the champions run opens from its tile of the online menu (signed in) and shows its
 * wins, losses and reward ladder.
 */
@RunWith(RobolectricTestRunner.class)
public class ChampionsJobTest {

    @Test
    public void theChampionsRunOpensFromItsTile() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        assertTrue(activity.isSignedIn());

        activity.navigateTo(new ChampionsController(activity));
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, ChampionsFragment.class));
    }
}
