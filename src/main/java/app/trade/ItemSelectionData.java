/*
 * Supplies the trade card picker with its data: it answers ItemSelectionFragment's Host queries
 * from the activity's inventory, filter criteria and price cap, and passes the user's final choice
 * to a SelectionListener. Cards already placed in the trade are passed in as exclusions.
 * Exclusions hide those cards from the grid and also shrink the number of free slots.
 */
package app.trade;

import app.cards.Card;
import app.selbetra.FilterCriteria;
import app.selbetra.FilterOptionsBuilder;
import app.game.MainActivity;
import app.pack.PackOverrides;
import app.pack.SquadManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemSelectionData implements ItemSelectionFragment.Host {
    public interface SelectionListener {
        public void onSelectionChanged(Set<PackOverrides> selection);
    }

    private FilterCriteria checker;
    private MainActivity activity;
    private List<PackOverrides> excludedCards;
    private SelectionListener listener;

    public ItemSelectionData(MainActivity activity, List<PackOverrides> exclusions, SelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.excludedCards = exclusions;
        // The same criteria object is handed out by getCardChecker and read by getSelectableCards,
        // so both work from one instance.
        this.checker = activity.getQueueQ();
    }

    public static int columnCountForScreen(MainActivity activity) {
        int widthDp = activity.getResources().getConfiguration().screenWidthDp;

        // Width in dp picks the column count: 360 gives 3, 600 gives 4, and 800 or more gives 5.
        if (widthDp < 500) {
            return 3;
        } else if (widthDp < 800) {
            return 4;
        } else {
            return 5;
        }
    }

    public SquadManager getInventory() {
        return this.activity.getAppComponent().getGameEngine();
    }

    public FilterOptionsBuilder getSearchFilter() {
        SquadManager inventory = this.activity.getAppComponent().getGameEngine();
        List<Card> allCards = this.activity.getAppComponent().getPlayerCollection().getAllCards();

        return new FilterOptionsBuilder(inventory.getEntryList(), allCards);
    }

    public List<PackOverrides> getSelectableCards() {
        List<PackOverrides> selectable = new ArrayList<PackOverrides>();
        Set<Integer> seenIds = new HashSet<Integer>();

        // When starred, only repeat copies are listed, judged by pack id among the cards that
        // already passed every other check.
        boolean duplicatesOnly = this.checker.isStarred();
        int maxPrice = this.getMaxPrice();

        List<PackOverrides> all = this.getInventory().getEntryList();

        for (PackOverrides card: all) {
            Card details = card.pack;
            boolean withinPrice = details.rating <= maxPrice;
            boolean matchesFilter = this.checker.matches(details);
            // A card must not be a flag, enabled, locked or already excluded; apart from the
            // exclusions, these are the same states SelectableCardAdapter checks before letting a
            // card be ticked.
            boolean eligible = !card.isFlag() && !card.enabled && !card.locked && !this.excludedCards.contains(card);

            if (withinPrice && matchesFilter && eligible) {
                if (duplicatesOnly) {
                    // only copies after the first one of the same card are listed
                    if (!seenIds.add(card.pack.id)) {
                        selectable.add(card);
                    }
                } else {
                    selectable.add(card);
                }
            }
        }

        return selectable;
    }

    public int getColumnCount() {
        return columnCountForScreen(this.activity);
    }

    public FilterCriteria getCardChecker() {
        return this.checker;
    }

    public int getMaxPrice() {
        return TradePresenter.getMaxLevel(this.activity);
    }

    public int getRemainingSlots() {
        // The cap is five, matching the five-card limit TradeSession enforces on received
        // proposals; with two exclusions, three slots remain for the fragment to fill.
        return 5 - this.excludedCards.size();
    }

    public void onItemsSelected(Set<PackOverrides> selected) {
        this.listener.onSelectionChanged(selected);
    }

    public List<Card> getAllCards() {
        return this.getInventory().getOwnedCards();
    }

}
