/*
 * Robolectric tests of the Memory minigame. One places the game screen directly, clicks the views
 * hen and hen2, and checks that each now holds one child view and that the score text reads 1. The
 * other goes from page 3 of the main menu through the worldcup tile and the memory button to the
 * help button. It then checks that each of the two link views has one child in each of its two
 * card spaces.
 */
package memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MemoryJobTest {

    /** J29: two cards turned over show their faces and count as one move. */
    @Test
    public void turningTwoCardsCountsOneMove() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new MemoryScreen(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof MemoryFragment);
        View board = activity.getCurrentFragment().requireView();

        board.findViewById(R.id.hen).performClick();
        board.findViewById(R.id.hen2).performClick();
        // A single idle after both clicks, so the checks see the board as it stands after the pair
        // and not after one card.
        GameRun.idle();

        // One child in a card's view is what the test takes as its face being shown, and the score
        // "1" is the single move for the two turns.
        assertEquals(1, ((ViewGroup) board.findViewById(R.id.hen)).getChildCount());
        assertEquals(1, ((ViewGroup) board.findViewById(R.id.hen2)).getChildCount());
        assertEquals("1", ((TextView) board.findViewById(R.id.score)).getText().toString());
    }

    /** From the minigames tile, Memory's help shows the two sample pairs, a card in each of their four spaces. */
    @Test
    public void helpShowsTheSamplePairs() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 3, app.menu.MainMenuFragment.class), R.id.menu_worldcup);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.memory);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.helpButton);
        assertTrue(activity.getCurrentFragment() instanceof MemoryHelpFragment);
        View help = activity.getCurrentFragment().requireView();
        // Two links times two spaces makes four checks. Each space is looked up inside its own
        // link view, so the same space id in the two links is kept apart.
        for (int link : new int[]{R.id.first_link, R.id.second_link}) {
            for (int space : new int[]{R.id.card_container, R.id.card_container2}) {
                assertEquals(1, ((ViewGroup) help.findViewById(link).findViewById(space)).getChildCount());
            }
        }
    }
}
