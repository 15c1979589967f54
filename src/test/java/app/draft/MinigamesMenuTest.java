/*
 * Drives a freshly started main screen into the mini-games menu and checks, tile by tile, which
 * screen becomes current after a click. The menu is reached through the fourth bottom tab and one
 * of its items. Each tile check reopens the menu, because the previous tile left its own screen
 * current. The last tile differs: it first shows a Dialog2, and its game opens only from that
 * dialog's ok button.
 */
package app.draft;

import static org.junit.Assert.assertEquals;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class MinigamesMenuTest {

    /**
     * J11: each tile of the mini-games menu opens the game it is labelled with; the pack and play
     * tile asks first and opens the game from its Play button.
     */
    @Test
    public void everyTileOpensItsGame() throws Exception {
        MainActivity activity = GameRun.startMain();
        assertOpens(activity, R.id.enter_gtp, app.lanlera.LevelsFragment.class);
        assertOpens(activity, R.id.birthdays, calendar.CalendarTabsFragment.class);
        assertOpens(activity, R.id.which_team, app.guesser.LevelsFragment.class);
        assertOpens(activity, R.id.club_quiz, com.solvenix.smoqgames24.logoquiz.LanleRaFragment.class);
        assertOpens(activity, R.id.enter_2048, app.data.Game2048Fragment.class);
        assertOpens(activity, R.id.enter_pp, app.duel.DuelFragment.class);
        assertOpens(activity, R.id.memory, memory.MemoryFragment.class);

        // This tile can't go through assertOpens because it shows a Dialog2 before its game.
        // findLastFragment takes the dialog on top.
        openMenu(activity);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.enter_duel);
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        // performClick outside clickIn does not idle, so the queued navigation is run here before
        // the current screen is read.
        GameRun.idle();
        assertEquals(app.belvelin.PackAndPlayFragment.class, activity.getCurrentFragment().getClass());
    }

    private static void openMenu(MainActivity activity) throws InterruptedException {
        // Position 3 is the fourth button of the five, counting from 0. showPage asserts that
        // MainMenuFragment is found, and clickIn idles, so the menu is current when the assert
        // reads it.
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_worldcup);
        assertEquals(MinigamesMenuFragment.class, activity.getCurrentFragment().getClass());
    }

    /**
     * The class must match exactly: a subclass of the expected screen fails assertEquals.
     */
    private static void assertOpens(MainActivity activity, int tile, Class<?> screen) throws InterruptedException {
        openMenu(activity);
        GameRun.clickIn(activity.getCurrentFragment(), tile);
        assertEquals(screen, activity.getCurrentFragment().getClass());
    }
}
