/*
 * Acts as both the navigation entry and the data host for the wishlist screen. Wished ids live in
 * a SQLite table reached through a WishlistDao built anew for each call. Each id is resolved first
 * as a card from the player collection, then as a badge from the clubs index. Prices from the last
 * market fetch sit in static fields shared by all instances, together with the fetch time that
 * drives a 20-second cooldown between requests.
 */
package app.market;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.ClubTier;
import app.cards.ClubTierIndex;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.SquadManager;

import app.dialog.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WishListController implements NavigationPresenter, WishListFragment.WishListHost {
    private MainActivity activity;
    /**
     * Time in ms of the last successful price fetch; 0 means none yet in this process.
     */
    public static long lastMarketFetch;
    /**
     * Maps a wished id to its price; a key mapped to null is shown as having no offers. Each
     * successful fetch replaces the whole map.
     */
    public static Map<Integer, Integer> cachedPrices = new HashMap<>();

    public WishListController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The contains check is needed because card_id is unique and add uses insertOrThrow, which
     * throws on a duplicate.
     */
    private void addToWishlist(int id) {
        WishlistDao d = new WishlistDao(activity);
        if (!d.getCardIds().contains(id)) {
            d.add(id);
        }
    }

    public static void cachePrice(int id, Integer price) {
        cachedPrices.put(id, price);
    }

    @Override
    public SquadManager getMarket() {
        return activity.getAppComponent().getGameEngine();
    }

    @Override
    public Card getCard(int cardId) {
        return activity.getAppComponent().getPlayerCollection().getCard(cardId);
    }

    /**
     * Keeps the stored order, newest first, and drops ids that resolve to neither a card nor a
     * badge.
     */
    @Override
    public List<Integer> getWishedCardIds() {
        List<Integer> ids = new ArrayList<>();
        for (int id : new WishlistDao(activity).getCardIds()) {
            Card card = getCard(id);
            if (card != null) {
                ids.add(card.id);
            } else {
                ClubTier t = getBadge(id);
                if (t == null) continue;
                ids.add(t.id);
            }
        }
        return ids;
    }

    /**
     * Removes stored ids that are cards missing from the set, leaving badge ids alone since they
     * don't resolve as cards, then adds set cards not yet stored. With card 5 and badge 9 stored
     * and a set holding card 7, 5 is removed, 9 stays and 7 is added.
     */
    @Override
    public void syncCards(Set<Card> set) {
        WishlistDao d = new WishlistDao(activity);
        CardCatalog cardSource = activity.getAppComponent().getPlayerCollection();
        List<Integer> badgeIds = d.getCardIds();
        for (int id : badgeIds) {
            Card card = cardSource.getCard(id);
            if (card != null && !set.contains(card)) d.remove(id);
        }
        for (Card card : set) {
            if (!badgeIds.contains(card.id)) d.add(card.id);
        }
    }

    @Override
    public void removeCard(int cardId) {
        new WishlistDao(activity).remove(cardId);
    }

    @Override
    public List<Card> getCards() {
        List<Card> cards = new ArrayList<>();
        CardCatalog source = activity.getAppComponent().getPlayerCollection();
        for (int id : new WishlistDao(activity).getCardIds()) {
            Card card = source.getCard(id);
            if (card != null) cards.add(card);
        }
        return cards;
    }

    @Override
    public Map<Integer, Integer> getPrices() {
        return cachedPrices;
    }

    @Override
    public void addBadge(ClubTier badge) {
        addToWishlist(badge.id);
    }

    /**
     * Cards map to their sort rank and badges to ClubTier.getPrice; the key set serves as the
     * exclusion list when a badge is picked and as the request to the market service.
     */
    @Override
    public Map<Integer, Integer> getWishedPrices() {
        Map<Integer, Integer> p = new HashMap<>();
        for (int id : new WishlistDao(activity).getCardIds()) {
            Card card = getCard(id);
            if (card != null) p.put(card.id, card.getSortRank());
            else {
                ClubTier badge = getBadge(id);
                if (badge != null) p.put(badge.id, ClubTier.getPrice(badge));
            }
        }
        return p;
    }

    /**
     * Counts the stored ids found in the clubs index, which is the number of badges on the list;
     * the card picker treats these as used slots.
     */
    @Override
    public int countOwned() {
        ClubTierIndex src = activity.getAppComponent().getClubs();
        int ctr = 0;
        for (int id : new WishlistDao(activity).getCardIds()) {
            ClubTier b = src.getById(id);
            if (b != null) ctr++;
        }
        return ctr;
    }

    /**
     * More than 20 ids shows a toast and runs adRunnable without a request; an empty map sends
     * nothing and runs neither runnable, so callers check for an empty list first. On success the
     * time is stamped and the cache replaced before onSuccess runs; on failure a toast appears
     * unless silent, then adRunnable runs.
     */
    @Override
    public void fetchPrices(Runnable onSuccess, Runnable adRunnable) {
        Map<Integer, Integer> ids = getWishedPrices();
        if (ids.size() > 20) {
            Toaster.fromText(activity, "Too many cards on wish list", Toast.LENGTH_SHORT).show();
            adRunnable.run();
        } else if (!ids.isEmpty()) {
            new CloudMarketService(activity).checkPrices(ids,
                    new CloudMarketService.PricesCallback() {
                        public void onResult(Map<Integer, Integer> prices, boolean silent) {
                            Runnable r;
                            if (prices != null) {
                                lastMarketFetch = System.currentTimeMillis();
                                cachedPrices = prices;
                                r = onSuccess;
                            } else {
                                if (!silent) {
                                    activity.showToast(activity.getString(R.string.problem_with_market_request));
                                }
                                r = adRunnable;
                            }
                            r.run();
                        }
                    });
        }
    }

    @Override
    public int getSecondsLeft() {
        long now = System.currentTimeMillis();
        long lm = lastMarketFetch;
        if (lm == 0) return 0;
        // The difference is cast to int before dividing: 7500 ms since the fetch gives 7 seconds,
        // so 13 remain, and after 20 seconds the result is 0.
        int secs = (int) (now - lm) / 1000;
        int secsLeft = 20 - secs;
        if (secsLeft < 0) return 0;
        return secsLeft;
    }

    @Override
    public Integer getPrice(int cardId) {
        return cachedPrices.get(cardId);
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public ClubTier getBadge(int id) {
        return activity.getAppComponent().getClubs().getById(id);
    }

}
