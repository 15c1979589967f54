package app.evolution;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.game.GameRun;
import app.game.MainActivity;
import app.menu.PacksAndCardsMenuFragment;

/**
 * The evolutions tile as a user with a big club uses it: the first evolution is opened, a card is
 * put in, and its levels page shows the first level's tasks, each with its state's icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class EvolutionsReviewJobTest {

    @Test
    public void aCardOfABigClubIsPutInAnEvolution() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Club entry ids past 127 (a few dozen opened packs) are no longer cached Integers.
        for (app.cards.Card card : activity.getAppComponent().getPlayerCollection().getAllCards()) {
            // Every card is added once more, which pushes the club's entry ids beyond the
            // -128..127 range that Integer.valueOf caches.
            activity.getAppComponent().getGameEngine().addCard(card.id, false);
        }
        // On tab 0, the menu_trade tile opens the evolutions list.
        GameRun.clickIn(GameRun.showPage(activity, 0, PacksAndCardsMenuFragment.class), R.id.menu_trade);
        RecyclerView evolutions = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // getChildAt(0) is null unless at least one evolution row has been laid out.
        evolutions.getChildAt(0).performClick();
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.empty_card_view);
        GridView cards = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        // The first card the picker lists is put in the empty slot.
        cards.performItemClick(cards.getChildAt(0), 0, cards.getItemIdAtPosition(0));
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof EvolutionLevelsFragment);
        View task = activity.getCurrentFragment().requireView().findViewById(R.id.task1);
        assertTrue(task.isShown());
        ImageView state = task.findViewById(R.id.in_progress);
        assertNotNull(state.getDrawable());
        assertTrue(state.isShown());
    }
}
