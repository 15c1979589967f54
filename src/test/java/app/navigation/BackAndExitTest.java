/*
 * Drives the main activity through three back presses after a tile on the offline menu page opens
 * a screen. The first press pops that screen. The second only shows the tap-again toast and keeps
 * the activity alive. The third finishes it.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.menu.OfflineMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class BackAndExitTest {

    /**
     * J2: back closes the open screen; on the menu the first back asks to tap again, the second
     * closes the app.
     */
    @Test
    public void backClosesTheScreenThenTheApp() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 1, OfflineMenuFragment.class), R.id.menu_multisell);
        assertNotNull(activity.getCurrentFragment());

        activity.onBackPressed();
        // The idle call sits between the press and the check because a fragment change can be
        // applied later on the main looper.
        GameRun.idle();
        assertNull(activity.getCurrentFragment());

        activity.onBackPressed();
        GameRun.idle();
        assertEquals(activity.getString(R.string.tap_back_to_exit), ((TextView) activity.findViewById(R.id.toast_text)).getText().toString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // No idle call is needed before this check, since the test expects finishing to be flagged
        // as soon as the third press returns.
        assertTrue(activity.isFinishing());
    }
}
