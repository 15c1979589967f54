/*
 * Feeds the wishlist selection screen. It builds one entry per wishlist id the card catalog knows.
 * Each entry is paired with an owned, tradable inventory item when one exists, and otherwise holds
 * a null packOverride that the adapter greys out. It also limits how many more items can be picked
 * and passes the final selection to the callback.
 */
package app.trade;

import app.cards.Card;
import app.cards.CardCatalog;
import app.game.MainActivity;
import app.pack.PackOverrides;
import app.pack.SquadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class  WishlistSelectionData implements WishlistSelectionFragment.SelectionSource {

    public interface SelectionCallback {
        void onSelectionChanged(Set<PackOverrides> selectedCards);
    }

    private MainActivity activity;
    private SelectionCallback callback;

    private List<Integer> wishlistIds;
    /**
     * Items already placed in the offer; they are skipped when matching and count against the
     * selection limit.
     */
    private List<PackOverrides> excludedCards;

    public SquadManager getInventory() {
        return activity.getAppComponent().getGameEngine();
    }

    public WishlistSelectionData(MainActivity activity,  List<Integer> wishlist, List<PackOverrides> excludedCards,
                                 SelectionCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.excludedCards = excludedCards;
        this.wishlistIds = wishlist;
    }

    @Override
    public List<TradeEntry> getCards() {
        List<TradeEntry> cards = new ArrayList<>();

        Map<Integer, PackOverrides> playerCards = new HashMap<>();
        int maxLevel = getMaxLevel();
        SquadManager inventory = getInventory();
        // Keeps the first inventory item per wishlisted id that is within the level cap, not a
        // flag, not enabled, not locked and not already excluded; later copies of the same id are
        // skipped.
        for (PackOverrides item : inventory.getEntryList()) {

            if (wishlistIds.contains(item.pack.id) &&
                    item.pack.rating <= maxLevel &&
                    !item.isFlag() &&
                    !item.enabled &&
                    !item.locked &&
                    !excludedCards.contains(item) &&
                    !playerCards.containsKey(item.pack.id)) {
                playerCards.put(item.pack.id, item);
            }
        }
        CardCatalog cardCatalog = activity.getAppComponent().getPlayerCollection();

        // Entries follow the wishlist order. Ids missing from the catalog are skipped, and a
        // repeated id gives two entries that share the same item.
        for (int wishSkinId : wishlistIds) {
            Card wishCore = cardCatalog.getCard(wishSkinId);
            if (wishCore != null) {
                TradeEntry entry = new TradeEntry();
                entry.card = wishCore;
                entry.packOverride = playerCards.get(wishSkinId);
                cards.add(entry);
            }
        }

        return cards;
    }


    @Override
    public int getColumnCount() {
        return ItemSelectionData.columnCountForScreen(activity);
    }

    @Override
    public int getMaxLevel() {
        return TradePresenter.getMaxLevel(activity);
    }

    @Override
    public int getMaxSelection() {
        // Five minus the items already in the offer; with two excluded, three more can be chosen.
        return 5 - excludedCards.size();
    }

    @Override
    public void onSelectionDone(Set<PackOverrides> selectedCards) {
        callback.onSelectionChanged(selectedCards);
    }
}
