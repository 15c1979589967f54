/*
 * Drives the real main screen under Robolectric from a signed-out start: it opens the online
 * menu's tournaments tile, presses the positive button of the dialog that tile raises, and checks
 * the player is signed in afterwards.
 */
package app.signin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.game.GameRun;
import app.game.MainActivity;
import app.menu.OnlineMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * J10: a player starts signed out; an online tile asks to sign in, and connecting signs the
     * Play Games player in.
     */
    @Test
    public void connectingFromTheSignInDialogSignsThePlayerIn() throws Exception {
        MainActivity activity = GameRun.startMain();
        assertFalse(activity.isSignedIn());

        GameRun.clickIn(GameRun.showPage(activity, 2, OnlineMenuFragment.class), R.id.menu_tournaments);
        // The cast throws ClassCastException if the latest dialog shown is not an AlertDialog, so
        // the tile must raise that kind of dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling before the assertion lets any work queued by the button click run first.
        GameRun.idle();

        assertTrue(activity.isSignedIn());
    }
}
