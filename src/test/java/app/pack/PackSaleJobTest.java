/*
 * One test walks the UI to buy the silver classic pack: the Packs and cards page, the Packs tile,
 * the first cell's second button, the silver row, then the confirm dialog. It then skips the
 * walkout, sells every card and checks the payout against the pack's price. The other test reads
 * the price table directly for bronze cards rated 55.
 */
package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.gamemodel.CardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.cards.Card;
import app.cards.ChemistryCalculator;
import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.PacksAndCardsMenuFragment;
import app.store.ui.PackListFragment;
import app.store.ui.PackMenuFragment;
import app.store.ui.PackPresenter;
import app.store.ui.PackType;

/**
 * Job: selling the cards of an opened pack from its result screen pays the cards' values, on the
 * scale of the pack's price; a card's value is its rating's price in prices.json, scaled by its
 * type.
 */
@RunWith(RobolectricTestRunner.class)
public class PackSaleJobTest {

    @Test
    public void sellingASilverPackPaysItsCardsValues() throws Exception {
        MainActivity activity = GameRun.startMain();
        // The bonus counter is set to 5 so that this one opening only counts it down and does not
        // bring the bonus card due.
        activity.getProgress().setBonus(5);
        GameRun.clickIn(GameRun.showPage(activity, 0, PacksAndCardsMenuFragment.class), R.id.menu_packs);
        GameRun.findFragment(activity, PackMenuFragment.class).requireView().findViewById(R.id.cell1).findViewById(R.id.button2).performClick();
        GameRun.idle();
        List<CardCollection> packs = new PackPresenter(activity, PackType.CLASSIC_PACK, R.string.menu_classics_packs).getPacks();
        int position = 0;
        // Finds the silver pack's index in the presenter's classic list, which is then used as the
        // adapter position; if no code matches, get throws IndexOutOfBoundsException.
        while (!packs.get(position).code.equals("silver")) {
            position++;
        }
        RecyclerView list = GameRun.findFragment(activity, PackListFragment.class).requireView().findViewById(R.id.list);
        // The row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for a row that has no bound holder.
        list.scrollToPosition(position);
        GameRun.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        WalkoutFragment walkout = GameRun.findFragment(activity, WalkoutFragment.class);
        GameRun.clickIn(walkout, R.id.skip);
        walkout.requireView().performClick();
        GameRun.idle();
        long coins = activity.getCoins();

        GameRun.clickIn(GameRun.findFragment(activity, ShowPackFragment.class), R.id.sell_all);

        long paid = activity.getCoins() - coins;
        // getCount is taken as the pack's price. With integer division, a price of 7500 allows a
        // payout from 1875 up to 15000.
        int price = packs.get(position).getCount();
        assertTrue("paid " + paid, paid >= price / 4 && paid <= 2 * price);
    }

    @Test
    public void aCardIsWorthItsRatingsPriceScaledByItsType() throws Exception {
        MainActivity activity = GameRun.startMain();
        ChemistryCalculator prices = activity.getAppComponent().getPrices();
        int checked = 0;
        for (Card card : activity.getAppComponent().getPlayerCollection().getAllCards()) {
            if (card.rating == 55 && (card.cardType == CardType.RARE_BRONZE || card.cardType == CardType.NONRARE_BRONZE)) {
                assertEquals(card.cardType == CardType.RARE_BRONZE ? 16 : 15, prices.getChemistryFor(card));
                checked++;
            }
        }
        // This guards against a collection with no such card, which would leave the loop above
        // with no assertion made.
        assertTrue(checked > 0);
    }
}
