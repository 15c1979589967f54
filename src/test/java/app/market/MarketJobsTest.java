package app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;


@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /** J1/J2: the transfer hub opens from its entry and its cards tile opens the market. */
    @Test
    public void theTransferHubOpensTheCardMarket() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new TransferMenuEntry(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof TransferMenuFragment);
        GameRun.click(activity, com.smoqgames.belvelin24.R.id.cards);
        assertTrue(activity.getCurrentFragment() instanceof MarketFragment);
    }

    /** J3: the badge market lists the badges. */
    @Test
    public void theBadgeMarketOpens() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new MarketItemsEntry());
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof MarketItemsFragment);
    }

    /**
     * J4: another player sells a card; the player checks its best price and buys it, paying at
     * least the card's minimum value.
     */
    @Test
    public void aCardOnSaleIsPricedAndBought() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.addCoinsWithReward(100_000, app.game.RewardType.MARKET_SELL);
        app.cards.Card card = activity.getAppComponent().getPlayerCollection().getAllCards().get(0);
        java.util.Map<String, Object> offer = new java.util.HashMap<>();
        offer.put("itemId", card.id);
        offer.put("price", 300);
        offer.put("itemGuid", "g1");
        gameserver.CallableFunctions.call(com.google.firebase.FirebaseApp.getInstance(), "putOnSale2", offer, "other", "Other");
        MarketActions market = new MarketActions(activity, message -> { });

        Integer[] price = new Integer[1];
        market.getOfferPrice(card.getSortRank(), card.id, (best, text) -> price[0] = best);
        GameRun.idle();
        assertEquals(Integer.valueOf(Math.max(300, card.getSortRank())), price[0]);

        long coins = activity.getCoins();
        boolean[] bought = new boolean[1];
        market.buyById(card.id, price[0], ok -> bought[0] = ok);
        GameRun.idle();
        assertTrue(bought[0]);
        assertEquals(coins - price[0], activity.getCoins());
    }

    /** J5/J6: an owned card put on sale is listed in my transfers. */
    @Test
    public void aCardPutOnSaleIsListedInMyTransfers() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        app.cards.Card card = activity.getAppComponent().getPlayerCollection().getAllCards().get(0);
        new CardSelectorImpl(activity).select(card);
        java.util.List<app.pack.PackOverrides> owned = activity.getAppComponent().getGameEngine().getEntryList();
        boolean[] put = new boolean[1];
        new MarketActions(activity, message -> { }).addOfferToMarket(new app.pack.CardItem(owned.get(owned.size() - 1)), 5000, ok -> put[0] = ok);
        GameRun.idle();
        assertTrue(put[0]);

        activity.navigateTo(new MarketTabs(activity));
        GameRun.idle();
        android.widget.GridView listed = GameRun.findFragment(activity, MySalesFragment.class).requireView().findViewById(com.smoqgames.belvelin24.R.id.gridview);
        assertEquals(1, listed.getAdapter().getCount());
    }

    /** J7: a wished card on sale gets its best price when the wishlist asks the market. */
    @Test
    public void theWishlistFetchesPrices() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        app.cards.Card card = activity.getAppComponent().getPlayerCollection().getAllCards().get(0);
        java.util.Map<String, Object> offer = new java.util.HashMap<>();
        offer.put("itemId", card.id);
        offer.put("price", card.getSortRank() + 1000);
        offer.put("itemGuid", "g1");
        gameserver.CallableFunctions.call(com.google.firebase.FirebaseApp.getInstance(), "putOnSale2", offer, "other", "Other");
        WishListController wishlist = new WishListController(activity);
        wishlist.syncCards(java.util.Collections.singleton(card));
        activity.navigateTo(wishlist);
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof WishListFragment);

        wishlist.fetchPrices(() -> { }, () -> { });
        GameRun.idle();
        assertEquals(Integer.valueOf(card.getSortRank() + 1000), wishlist.getPrice(card.id));
    }

    /**
     * J4's error path: an offer below the best price is refused, nothing is paid, and the new best
     * price is remembered for the card.
     */
    @Test
    public void aBidBelowTheBestPriceIsRefused() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.addCoinsWithReward(100_000, app.game.RewardType.MARKET_SELL);
        app.cards.Card card = activity.getAppComponent().getPlayerCollection().getAllCards().get(0);
        java.util.Map<String, Object> offer = new java.util.HashMap<>();
        offer.put("itemId", card.id);
        offer.put("price", card.getSortRank() + 1000);
        offer.put("itemGuid", "g1");
        gameserver.CallableFunctions.call(com.google.firebase.FirebaseApp.getInstance(), "putOnSale2", offer, "other", "Other");

        long coins = activity.getCoins();
        boolean[] bought = {true};
        new MarketActions(activity, message -> { }).buyById(card.id, card.getSortRank(), ok -> bought[0] = ok);
        GameRun.idle();
        assertFalse(bought[0]);
        assertEquals(coins, activity.getCoins());
        assertEquals(Integer.valueOf(card.getSortRank() + 1000), WishListController.cachedPrices.get(card.id));
    }
}
