package app.store.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.game.RewardType;
import app.menu.PacksAndCardsMenuFragment;
import app.pack.CardCollection;
import app.pack.ShowPackFragment;
import app.pack.SquadManager;
import app.pack.WalkoutFragment;
import app.selbetra.MyCardsFragment;

/**
 * Job: the pack store, from the Packs tile (PackTabsPresenter) to buying and opening a pack.
 */
@RunWith(RobolectricTestRunner.class)
public class PackStoreJobTest {

    /**
     * Tapped on screen: the classic packs' grid, a gold pack's cell and the dialog's price button,
     * twice; a third tap finds too few coins, stays in the store and says so.
     */
    @Test
    public void twoGoldPacksAreBoughtFromTheGridAndAThirdIsRefused() throws Exception {
        MainActivity activity = GameRun.startMain();
        // The top-up brings the balance to exactly 12,000, whatever the start.
        activity.addCoinsWithReward(12_000 - (int) activity.getCoins(), RewardType.SMOQ_GAMES_REWARD);
        SquadManager squad = activity.getAppComponent().getGameEngine();
        // Squad and club together, since bought cards may land in either.
        int owned = squad.size() + squad.getClubList().size();

        GameRun.clickIn(GameRun.showPage(activity, 0, PacksAndCardsMenuFragment.class), R.id.menu_packs);
        PackMenuFragment menu = GameRun.findFragment(activity, PackMenuFragment.class);
        // Opens the grid of classic packs, where the gold pack is found.
        menu.requireView().findViewById(R.id.cell1).findViewById(R.id.button2).performClick();
        GameRun.idle();

        buy(activity, "gold");
        assertNotNull(GameRun.findFragment(activity, WalkoutFragment.class));
        // A gold pack costs 5,000: 12,000 becomes 7,000, then 2,000, and a third buy needs more
        // than the 2,000 left.
        assertEquals(7_000, activity.getCoins());
        leaveWalkout(activity);

        buy(activity, "gold");
        assertEquals(2_000, activity.getCoins());
        // Two packs of nine cards each add 18.
        assertEquals(owned + 18, squad.size() + squad.getClubList().size());
        leaveWalkout(activity);

        Dialog2 dialog = buy(activity, "gold");
        // The refused buy opens no walkout and leaves the coins unchanged.
        assertNull(GameRun.findFragment(activity, WalkoutFragment.class));
        assertEquals(2_000, activity.getCoins());
        // The refusal is shown in the same dialog's toast text.
        assertEquals(activity.getString(R.string.not_enough_coins),
                ((TextView) dialog.requireView().findViewById(R.id.toast_text)).getText().toString());
    }

    /** The 84+ 100 players pack, bought from the same grid, brings its hundred cards. */
    @Test
    public void theHundredPlayers84PackOpens() throws Exception {
        MainActivity activity = GameRun.startMain();
        // The top-up brings the balance to exactly 10,000,000. It ends at 0, so that is the pack's
        // price.
        activity.addCoinsWithReward(10_000_000 - (int) activity.getCoins(), RewardType.MARKET_SELL);
        SquadManager squad = activity.getAppComponent().getGameEngine();
        int owned = squad.size() + squad.getClubList().size();
        GameRun.clickIn(GameRun.showPage(activity, 0, PacksAndCardsMenuFragment.class), R.id.menu_packs);
        GameRun.findFragment(activity, PackMenuFragment.class).requireView().findViewById(R.id.cell1).findViewById(R.id.button2).performClick();
        GameRun.idle();

        buy(activity, "players_100_84");
        assertNotNull(GameRun.findFragment(activity, WalkoutFragment.class));
        assertEquals(0, activity.getCoins());
        // All hundred cards of the pack are added.
        assertEquals(owned + 100, squad.size() + squad.getClubList().size());
    }

    /**
     * The Denmark Pack, from the nation packs' grid: kept and looked up in My cards, its cards'
     * nation (the most owned in the nation filter) reads Denmark.
     */
    @Test
    public void theDenmarkPacksCardsReadDenmark() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.addCoinsWithReward(2_000 - (int) activity.getCoins(), RewardType.SMOQ_GAMES_REWARD);
        GameRun.clickIn(GameRun.showPage(activity, 0, PacksAndCardsMenuFragment.class), R.id.menu_packs);
        // Opens the grid of nation packs, where the Denmark pack is found.
        GameRun.findFragment(activity, PackMenuFragment.class).requireView().findViewById(R.id.cell3).findViewById(R.id.button1).performClick();
        GameRun.idle();

        buy(activity, "denmark");
        ShowPackFragment result = showResult(activity);
        // save_all keeps the pack's cards, then goto_cards opens My cards.
        GameRun.clickIn(result, R.id.save_all);
        GameRun.clickIn(result, R.id.goto_cards);
        MyCardsFragment cards = GameRun.findFragment(activity, MyCardsFragment.class);
        // filter_4 opens the nation filter. Its first cell is the most owned nation, which must be
        // Denmark.
        GameRun.clickIn(cards, R.id.filter_4);
        GridView nations = cards.requireView().findViewById(R.id.grid_view_filter);
        assertEquals("Denmark", ((TextView) nations.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    /** Skips the walkout and taps it for the pack's result. */
    private static ShowPackFragment showResult(MainActivity activity) throws Exception {
        WalkoutFragment walkout = GameRun.findFragment(activity, WalkoutFragment.class);
        GameRun.clickIn(walkout, R.id.skip);
        // Skip, then a tap on the walkout itself, reach the pack's result.
        walkout.requireView().performClick();
        GameRun.idle();
        return GameRun.findFragment(activity, ShowPackFragment.class);
    }

    /** Shows the pack's result and goes back to the store. */
    private static void leaveWalkout(MainActivity activity) throws Exception {
        showResult(activity);
        // Leaving the result returns to the store grid that buy looks up next.
        activity.popFragment();
        GameRun.idle();
    }

    /** Taps the pack's cell in the shown grid, then the price button of its dialog. */
    private static Dialog2 buy(MainActivity activity, String code) throws Exception {
        PackListFragment store = GameRun.findFragment(activity, PackListFragment.class);
        // The host lists packs in the grid's order, so the index found is the adapter position.
        List<CardCollection> packs = store.host.getPacks();
        int index = 0;
        // Throws IndexOutOfBoundsException if the code is not in the shown grid.
        while (!packs.get(index).code.equals(code)) {
            index++;
        }
        RecyclerView grid = store.requireView().findViewById(R.id.list);
        // Scroll first, so the cell's holder is bound before it is looked up.
        grid.scrollToPosition(index);
        GameRun.idle();
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        GameRun.idle();
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        View price = dialog.requireView().findViewById(R.id.ok_button);
        price.performClick();
        GameRun.idle();
        // Returns the dialog, so a refusal can be read from it.
        return dialog;
    }
}
