/*
 * Robolectric tests drive the guess-the-player mode through the real activity: menu page 3, the
 * world cup tile, the entry button, the levels list, the player grid, and then the tab pager whose
 * transfers page shows a round's transfer history. The first test finds the correct card by
 * matching each picker card's groupId against the round's cardId. It then guesses wrong and then
 * right, checking that the ChallengeStore record for level 0, round 0 appears only after the right
 * pick. The second test swipes the pager away and back to check that the dropped page is rebuilt
 * with its data and its click listener. Each click is followed by GameRun.idle so that queued
 * main-thread work runs before any assertion reads the screen.
 */
package app.lanlera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.solvenix.smoqgames24.predictor.PredictorSquadType;

import java.util.HashSet;
import java.util.List;

import app.cards.Card;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;
import app.predictor.PredictorSquadPicker;
import app.progress.ChallengeStore;

@RunWith(RobolectricTestRunner.class)
public class TransferHistoryJobTest {

    /**
     * J27: from the tile, the first level's first player opens with his transfer history; a wrong
     * pick leaves the round open, the right one solves it and shows his card.
     */
    @Test
    public void theFirstPlayerIsGuessedWrongThenRight() throws Exception {
        MainActivity activity = GameRun.startMain();
        // showPage returns the MainMenuFragment at menu page 3, and the world cup tile is clicked
        // inside its view.
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_worldcup);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.enter_gtp);
        assertTrue(activity.getCurrentFragment() instanceof LevelsFragment);
        RecyclerView levels = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // relies on the levels list having drawn row 0.
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling lets the fragment change started by the click take effect before
        // getCurrentFragment is read.
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof LogoGridFragment);
        GridView players = activity.getCurrentFragment().requireView().findViewById(R.id.logo_list);
        // performItemClick needs a view, so a fresh one is built from the adapter for position 0
        // and passed with id 0.
        players.performItemClick(players.getAdapter().getView(0, null, players), 0, 0);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof TabsFragment);
        // This is the round data for the first level's first player, the same player the grid
        // opened.
        TransferRound round = SeriesIndex.getPage(0).get(0);
        View page = GameRun.findFragment(activity, TransfersFragment.class).requireView();
        // The year of his first transfer must be the text of the year field inside the club1
        // block.
        assertEquals(String.valueOf(round.transfers.get(0).year), ((TextView) page.findViewById(R.id.club1).findViewById(R.id.year_text)).getText().toString());
        // A height above zero shows that the block was laid out and not only bound.
        assertTrue(page.findViewById(R.id.club1).getHeight() > 0);

        // The test relies on a picker of the same squad type with no excluded ids listing cards in
        // the order the guess grid shows them, so a position found here is the position to tap.
        PredictorSquadPicker picker = new PredictorSquadPicker(activity, PredictorSquadType.GUESS_THE_PLAYER, null);
        picker.setExcludedIds(new HashSet<Integer>());
        List<Card> cards = picker.getCards();
        int right = 0;
        // The scan stops at the first card whose groupId equals the round's cardId; if none
        // matches, get runs past the end and throws.
        while (cards.get(right).groupId != round.cardId) {
            right++;
        }
        // The wrong pick is position 1 when the right card sits at 0, and position 0 otherwise, so
        // it never equals right.
        page = guess(activity, right == 0 ? 1 : 0);
        // A wrong guess writes no record for level 0, round 0.
        assertNull(new ChallengeStore(activity).getRecord(0, 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.choose_player).getVisibility());

        page = guess(activity, right);
        // The right pick stores a completed record and hides the choose button.
        assertTrue(new ChallengeStore(activity).getRecord(0, 0).completed);
        assertEquals(View.GONE, page.findViewById(R.id.choose_player).getVisibility());
        // The revealed card's rating text must equal the rating of the correct picker card.
        assertEquals(String.valueOf(cards.get(right).rating), ((TextView) page.findViewById(R.id.card).findViewById(R.id.rating)).getText().toString());
    }

    /**
     * J27: a player's page that the pager dropped while the user swiped five players on shows his
     * transfer history again when the user swipes back to him.
     */
    @Test
    public void thePageSwipedAwayAndBackShowsItsTransfers() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_worldcup);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.enter_gtp);
        RecyclerView levels = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();
        GridView players = activity.getCurrentFragment().requireView().findViewById(R.id.logo_list);
        players.performItemClick(players.getAdapter().getView(0, null, players), 0, 0);
        GameRun.idle();

        ViewPager pager = activity.getCurrentFragment().requireView().findViewById(R.id.viewpager);
        // Moving from page 1 out to page 5 and back to 0 takes page 0 out of the pager's kept
        // range, so its view must be created again on return.
        for (int tab : new int[]{1, 2, 3, 4, 5, 4, 3, 2, 1, 0}) {
            pager.setCurrentItem(tab);
            GameRun.idle();
        }
        // instantiateItem returns the fragment the adapter now holds for position 0, which is the
        // one whose rebuilt view is checked.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView();
        assertEquals(String.valueOf(SeriesIndex.getPage(0).get(0).transfers.get(0).year),
                ((TextView) page.findViewById(R.id.club1).findViewById(R.id.year_text)).getText().toString());
        // The rebuilt view must have its choose button wired again, not only its texts.
        assertTrue(page.findViewById(R.id.choose_player).hasOnClickListeners());
    }

    /** Taps the round's choose button and the picker's card at the given position. */
    private static View guess(MainActivity activity, int position) throws InterruptedException {
        GameRun.clickIn(GameRun.findFragment(activity, TransfersFragment.class), R.id.choose_player);
        GridView cards = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        // The chosen position is passed both as the view's source and as the clicked position,
        // with id 0.
        cards.performItemClick(cards.getAdapter().getView(position, null, cards), position, 0);
        GameRun.idle();
        // The transfers fragment is looked up again after the pick, so the caller reads its view
        // as it is after the guess.
        return GameRun.findFragment(activity, TransfersFragment.class).requireView();
    }
}
