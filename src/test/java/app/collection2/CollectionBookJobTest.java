/*
 * Robolectric tests that start the main activity through GameRun and check the collection book.
 * They cover the sections screen and its owned/total counts, the card-type list and claiming a
 * completed type's reward, and the owned-only toggle of a card list. Each test first changes the
 * collection through the game engine, then computes the expected figures from the same collection
 * classes the screens use. Apart from the six sections and the 200,000 coin reward, the assertions
 * therefore compare the screen with the model rather than with fixed numbers.
 */
package app.collection2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.gamemodel.CardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.cards.Card;
import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.menu.OfflineMenuFragment;

/**
 * Job: the collection book (Offline menu tile): six sections, with the owned card count.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionBookJobTest {

    @Test
    public void theBookCountsAnOwnedCard() throws Exception {
        MainActivity activity = GameRun.startMain();
        CollectionMenu menu = new CollectionMenu(activity);
        // The count is read before the card is added, so the check is that adding one card raises
        // it by exactly one. This relies on the first card not being owned on a fresh start.
        int owned = menu.getProgress().ownedCards;
        int cardId = activity.getAppComponent().getPlayerCollection().getAllCards().get(0).id;
        activity.getAppComponent().getGameEngine().addCard(cardId, true);

        activity.navigateTo(menu);
        // Idling lets the fragment transaction started by navigateTo finish before the book is
        // looked up.
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, PackGridFragment.class));
        assertEquals(6, menu.getPacks().size());
        assertEquals(owned + 1, menu.getProgress().ownedCards);
    }

    /**
     * From the tile: each section shows its owned and total counts, the card-type list opens, and
     * a card type whose cards are all owned pays its reward once claimed.
     */
    @Test
    public void theSectionsShowTheirCountsAndACompletedCardTypeIsClaimed() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Owning every TOTS_PLUS card completes that card type, which is what makes its reward
        // claimable later.
        for (Card card : activity.getAppComponent().getPlayerCollection().getAllCards()) {
            if (card.cardType == CardType.TOTS_PLUS) {
                activity.getAppComponent().getGameEngine().addCard(card.id, true);
            }
        }
        GameRun.clickIn(GameRun.showPage(activity, 1, OfflineMenuFragment.class), R.id.menu_collection);
        PackGridFragment book = GameRun.findFragment(activity, PackGridFragment.class);
        // The stats are computed after the cards were added, so they match what the book shows.
        CollectionStats progress = new CollectionMenu(activity).getProgress();
        assertEquals(progress.ownedCards + "/" + progress.totalCards, shownCount(book, R.id.cell1, R.id.button1));
        assertEquals(progress.completedCardTypes + "/" + progress.totalCardTypes, shownCount(book, R.id.cell2, R.id.button1));
        // The badge count sits on the second button of its cell, unlike the other two counts.
        assertEquals(progress.ownedBadges + "/" + progress.totalBadges, shownCount(book, R.id.cell3, R.id.button2));

        book.requireView().findViewById(R.id.cell2).findViewById(R.id.button1).performClick();
        GameRun.idle();
        CollectionListFragment types = GameRun.findFragment(activity, CollectionListFragment.class);
        List<CollectionListFragment.CollectionItem> items = new CollectionSource(activity, PackGridFragment.CollectionMode.CARDTYPES, null).getCards();
        int position = 0;
        // Finds the row of TOTS_PLUS by its name; this throws if no such row exists.
        while (!items.get(position).name.equals(CardType.TOTS_PLUS.name())) {
            position++;
        }
        RecyclerView list = types.requireView().findViewById(R.id.recyclerView);
        // A RecyclerView binds only rows near the visible area, so the row is scrolled into view
        // first; otherwise findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        GameRun.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        GameRun.idle();

        long coins = activity.getCoins();
        GameRun.clickIn(GameRun.findFragment(activity, CardCollectionFragment.class), R.id.rewards_button);
        // The rewards button opens a confirmation dialog, and the reward is paid only once its OK
        // button is pressed.
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertEquals(coins + 200_000, activity.getCoins());
    }

    /**
     * The owned/all toggle of a card list leaves only the owned cards in the grid.
     */
    @Test
    public void theToggleShowsOnlyOwnedCards() throws Exception {
        MainActivity activity = GameRun.startMain();
        Card owned = activity.getAppComponent().getPlayerCollection().getAllCards().get(0);
        activity.getAppComponent().getGameEngine().addCard(owned.id, true);
        CardProviderImpl provider = new CardProviderImpl(activity, new CardCollectionFragment.CardFilter());
        int ownedCards = 0;
        for (Card card : provider.getCards()) {
            // A card counts as owned when its owned count is non-zero, whatever the number of
            // copies.
            if (provider.getOwnedCounts().getCount(card.id) != 0) {
                ownedCards++;
            }
        }
        activity.navigateTo(provider);
        GameRun.idle();

        CardCollectionFragment list = GameRun.findFragment(activity, CardCollectionFragment.class);
        // The list starts by showing all cards, so one tap on the toggle leaves only the owned
        // ones.
        GameRun.clickIn(list, R.id.all_cards);
        GridView grid = list.requireView().findViewById(R.id.gridview);

        assertEquals(ownedCards, grid.getAdapter().getCount());
    }

    /**
     * Follows cell, then button, then completed_text, and returns the text shown there.
     */
    private static String shownCount(PackGridFragment book, int cell, int button) {
        return ((TextView) book.requireView().findViewById(cell).findViewById(button).findViewById(R.id.completed_text)).getText().toString();
    }
}
