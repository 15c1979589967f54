/*
 * Navigation presenter for the trade wish list screen: it creates WishListFragment with itself as
 * host and answers the fragment's calls from WishlistStore and the player's card collection. Each
 * store call builds a fresh WishlistStore on the activity. Stored ids are resolved through the
 * collection, and ids it cannot resolve never reach the fragment.
 */
package app.trade;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.cards.CardCatalog;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TradeWishListHost implements NavigationPresenter, WishListFragment.WishListHost {
    public static Map<Integer, Integer> cache = new HashMap<>();
    private MainActivity activity;

    public TradeWishListHost(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        // Unlike the other presenter hooks, this screen always hides the main top bar.
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return WishListFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter o) {
        return PresenterDefaults.isSameKind(this, o);
    }

    @Override
    public SquadManager getSquadManager() {
        return activity.getAppComponent().getGameEngine();
    }

    @Override
    public Card getCard(int position) {
        final CardCatalog cardCatalog = activity.getAppComponent().getPlayerCollection();
        // The argument is used as a card id in the collection; the fragment passes the ids taken
        // from its adapter.
        return cardCatalog.getCard(position);
    }

    @Override
    public List<Integer> getWishlistIds() {
        // Keeps only ids the collection resolves; for example stored ids 5 and 9 with 9 unknown
        // give a list holding only 5.
        List<Integer> idsList = new ArrayList<>();
        final WishlistStore wishlistStore = new WishlistStore(activity);
        final List<Integer> wishlistIds = wishlistStore.getAllCardIds();
        for (int id : wishlistIds) {
            Card card = getCard(id);
            if (card != null) {
                idsList.add(card.id);
            }
        }
        return idsList;
    }

    @Override
    public void addCards(Set<Card> selectedCards) {
        final WishlistStore wishlistStore = new WishlistStore(activity);
        // Replaces the whole wishlist with the selection; the fragment's picker starts from the
        // current wishlist cards, so any card left unselected is dropped.
        wishlistStore.clearAll();
        for (Card card : selectedCards) {
            wishlistStore.addCard(card.id);
        }
    }

    @Override
    public void removeCard(int cardId) {
        final WishlistStore wishlistStore = new WishlistStore(activity);
        wishlistStore.removeCard(cardId);
    }

    @Override
    public List<Card> getWishlistCards() {
        // Same filtering as getWishlistIds, but returns the Card objects; the fragment hands them
        // to the picker as its preselection.
        List<Card> idsList = new ArrayList<>();
        final CardCatalog cardCatalog = activity.getAppComponent().getPlayerCollection();
        final WishlistStore wishlistStore = new WishlistStore(activity);
        final List<Integer> wishlistIds = wishlistStore.getAllCardIds();
        for (int id : wishlistIds) {
            Card card = cardCatalog.getCard(id);
            if (card != null) {
                idsList.add(card);
            }
        }
        return idsList;
    }
}
