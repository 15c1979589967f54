/*
 * Robolectric tests that drive the card, badge and wishlist market screens end to end. Every test
 * starts MainActivity through GameRun.startMain and runs GameRun.idle after each step so queued
 * work finishes before the asserts. Another player's listings and purchases are made by calling
 * the putOnSale2 and buyItem server functions as user "other". The private helpers open a card's
 * options ring, tap a wedge at its drawn angle and dial a price into the digit wheels; tests call
 * them in that order.
 */
package app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.app.MyCircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.pack.PackOverrides;
import app.util.ResourceHelper;


@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /** J1/J2: the transfer hub opens from its entry and its cards tile opens the market. */
    @Test
    public void theTransferHubOpensTheCardMarket() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Enters the transfer hub directly instead of through the main menu; the idle lets the
        // navigation finish.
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
        // Sign-in comes before any server call, and the idle lets it complete.
        activity.signIn2();
        GameRun.idle();
        // Tops up the balance so the buy below can be paid whatever the card's price.
        activity.addCoinsWithReward(100_000, app.game.RewardType.MARKET_SELL);
        app.cards.Card card = activity.getAppComponent().getPlayerCollection().getAllCards().get(0);
        java.util.Map<String, Object> offer = new java.util.HashMap<>();
        offer.put("itemId", card.id);
        offer.put("price", 300);
        offer.put("itemGuid", "g1");
        // Lists the card through the putOnSale2 server function as user "other", so the seller is
        // not the signed-in player.
        gameserver.CallableFunctions.call(com.google.firebase.FirebaseApp.getInstance(), "putOnSale2", offer, "other", "Other");
        MarketActions market = new MarketActions(activity, message -> { });

        // One-element arrays let the lambdas write results, since captured locals must be
        // effectively final.
        Integer[] price = new Integer[1];
        market.getOfferPrice(card.getSortRank(), card.id, (best, text) -> price[0] = best);
        GameRun.idle();
        // The best price is expected never to fall below the sort rank: rank 250 gives 300, the
        // listed price; rank 500 gives 500.
        assertEquals(Integer.valueOf(Math.max(300, card.getSortRank())), price[0]);

        long coins = activity.getCoins();
        boolean[] bought = new boolean[1];
        // Buys at exactly the price just reported; the callback's flag says whether the server
        // took it.
        market.buyById(card.id, price[0], ok -> bought[0] = ok);
        GameRun.idle();
        assertTrue(bought[0]);
        assertEquals(coins - price[0], activity.getCoins());
    }

    /**
     * J5/J6: two owned cards are put on sale from My cards at the prices chosen (a price under the
     * quick-sell value is refused first) and My transfers lists both at those prices.
     */
    @Test
    public void twoCardsPutOnSaleAreListedInMyTransfers() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        app.pack.SquadManager squad = activity.getAppComponent().getGameEngine();
        java.util.List<app.cards.Card> cards = tradableCards(activity);
        // addCard returns an id that findEntryById turns into the owned entry; its enabled flag
        // later shows whether it is listed.
        PackOverrides first = squad.findEntryById(squad.addCard(cards.get(0).id, true));
        PackOverrides second = squad.findEntryById(squad.addCard(cards.get(1).id, true));
        // My cards must be showing, since openOptions finds the entry in its grid.
        activity.navigateTo(new app.selbetra.MyCardsProvider(activity));
        GameRun.idle();

        FullScreenDialogFragment options = openOptions(activity, first);
        // Wedge 3 (bottom left) is the one these tests follow with the price chooser.
        tapWedge(options, 3);
        // One coin under the quick-sell value is refused with a toast naming that value, and the
        // entry stays unlisted.
        choosePrice(options, first.getDefaultLimit() - 1);
        assertEquals(activity.getString(R.string.price_must_be_greater_then_quick_price, ResourceHelper.formatCount(first.getDefaultLimit())),
                ((TextView) options.requireView().findViewById(R.id.toast_text)).getText().toString());
        assertFalse(first.enabled);
        // The same sheet takes a second try: 100 above the value is accepted and the entry becomes
        // enabled.
        choosePrice(options, first.getDefaultLimit() + 100);
        assertTrue(first.enabled);
        // Taps the chevron before the second card's options are opened.
        GameRun.clickIn(options, R.id.chevron_container);
        options = openOptions(activity, second);
        tapWedge(options, 3);
        choosePrice(options, second.getDefaultLimit() + 200);
        assertTrue(second.enabled);
        GameRun.clickIn(options, R.id.chevron_container);

        activity.navigateTo(new TransferMenuEntry(activity));
        GameRun.idle();
        GameRun.click(activity, R.id.my_transfers);
        GridView listed = GameRun.findFragment(activity, MySalesFragment.class).requireView().findViewById(R.id.gridview);
        java.util.Set<String> prices = new java.util.HashSet<>();
        for (int i = 0; i < listed.getCount(); i++) {
            prices.add(((TextView) listed.getAdapter().getView(i, null, listed).findViewById(R.id.price_info)).getText().toString());
        }
        // Comparing sets ignores the grid's order; the expected prices are formatted the same way
        // the rows show them.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(ResourceHelper.formatIntCount(first.getDefaultLimit() + 100),
                ResourceHelper.formatIntCount(second.getDefaultLimit() + 200))), prices);
    }

    /** J6: a listing another player bought is collected from My transfers: its price is paid and the card leaves. */
    @Test
    public void aSoldListingIsCollected() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        app.pack.SquadManager squad = activity.getAppComponent().getGameEngine();
        app.cards.Card card = tradableCards(activity).get(0);
        PackOverrides entry = squad.findEntryById(squad.addCard(card.id, true));
        // Lists 100 above the sort rank, e.g. rank 1,200 gives 1,300, and the buyer bids that same
        // number.
        int price = card.getSortRank() + 100;
        // The listing is made through MarketActions directly; its result callback is ignored, and
        // the idle lets it complete.
        new MarketActions(activity, message -> { }).addOfferToMarket(new app.pack.CardItem(entry), price, ok -> { });
        GameRun.idle();
        java.util.Map<String, Object> bid = new java.util.HashMap<>();
        bid.put("itemId", card.id);
        bid.put("price", price);
        // Another user buys the listing at its full price through the buyItem server function.
        gameserver.CallableFunctions.call(com.google.firebase.FirebaseApp.getInstance(), "buyItem", bid, "other", "Other");

        activity.navigateTo(new TransferMenuEntry(activity));
        GameRun.idle();
        GameRun.click(activity, R.id.my_transfers);
        GridView listed = GameRun.findFragment(activity, MySalesFragment.class).requireView().findViewById(R.id.gridview);
        long coins = activity.getCoins();
        listed.performItemClick(listed.getChildAt(0), 0, 0);
        GameRun.idle();
        // Wedge 4 (bottom) of the sold listing's ring collects it.
        tapWedge(GameRun.findLastFragment(activity, FullScreenDialogFragment.class), 4);
        assertEquals(coins + price, activity.getCoins());
        // The entry's count field serves as its id here, as in openOptions; the entry must be gone
        // after the sale.
        assertFalse(squad.containsId(entry.count));
    }

    /** J5's other branch: a listed card's market wedge offers its removal, which takes it off the market. */
    @Test
    public void aListedCardIsTakenOffTheMarket() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        app.pack.SquadManager squad = activity.getAppComponent().getGameEngine();
        PackOverrides entry = squad.findEntryById(squad.addCard(tradableCards(activity).get(0).id, true));
        new MarketActions(activity, message -> { }).addOfferToMarket(new app.pack.CardItem(entry), entry.getDefaultLimit(), ok -> { });
        GameRun.idle();
        activity.navigateTo(new app.selbetra.MyCardsProvider(activity));
        GameRun.idle();

        FullScreenDialogFragment options = openOptions(activity, entry);
        // A listed card's ring labels its market action as removal instead of putting on sale.
        assertEquals(activity.getString(R.string.remove_from_market),
                ((TextView) options.requireView().findViewById(R.id.put_on_remove_from_market)).getText().toString());
        tapWedge(options, 3);
        View sheet = options.requireView().findViewById(R.id.dialog_content);
        // The confirmation sheet asks about removal before OK takes the card off.
        assertEquals(activity.getString(R.string.market_remove_card), ((TextView) sheet.findViewById(R.id.decision_text)).getText().toString());
        sheet.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        // enabled goes back to false, the state the listing test saw before a valid price.
        assertFalse(entry.enabled);
    }

    /**
     * J4 with no player selling: from the hub's Cards tile the player checks a card on the market,
     * a bot offers it at the card's value, and the player buys it: the coins are paid and the card
     * is owned.
     */
    @Test
    public void aBotsCardIsBoughtFromTheMarket() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        // A large grant keeps the balance from limiting which card can be bought.
        activity.addCoinsWithReward(10_000_000, app.game.RewardType.SMOQ_GAMES_REWARD);
        app.pack.SquadManager squad = activity.getAppComponent().getGameEngine();
        activity.navigateTo(new TransferMenuEntry(activity));
        GameRun.idle();
        GameRun.click(activity, R.id.cards);
        MarketFragment market = (MarketFragment) activity.getCurrentFragment();
        app.cards.Card card = null;
        // Keeps the first shown card that is tradable, rated under 100 and not yet owned, so
        // owning it afterwards proves the buy.
        for (app.cards.Card shown : market.items) {
            if (card == null && shown.isTradable() && shown.rating < 100 && squad.findEntryByCard(shown.id) == null) {
                card = shown;
            }
        }
        int position = market.items.indexOf(card);
        // getChildAt counts from the first visible row: position 7 with row 4 first visible is
        // child 3.
        market.gridView.performItemClick(market.gridView.getChildAt(position - market.gridView.getFirstVisiblePosition()), position, position);
        GameRun.idle();

        FullScreenDialogFragment options = GameRun.findLastFragment(activity, FullScreenDialogFragment.class);
        // Wedge 5 (bottom right) offers the buy from the bot.
        tapWedge(options, 5);
        View sheet = options.requireView().findViewById(R.id.dialog_content);
        // The confirmation names the bot's price, the card's sort rank formatted as coins.
        assertTrue(((TextView) sheet.findViewById(R.id.decision_text)).getText().toString().contains(ResourceHelper.formatCoins(card.getSortRank())));
        long coins = activity.getCoins();
        sheet.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        // Exactly the sort rank is paid, and the card is then found among the owned entries.
        assertEquals(coins - card.getSortRank(), activity.getCoins());
        assertNotNull(squad.findEntryByCard(card.id));
    }

    /** J5 for a badge: a signed-out player's listing from My Club's badges fails, and its price sheet closes on the error. */
    @Test
    public void aFailedBadgeListingClosesThePriceSheet() throws Exception {
        MainActivity activity = GameRun.startMain();
        // Index 1 of the club items is the badge; there is no sign-in here, which is what makes
        // the listing fail.
        app.cards.ClubTier badge = activity.getAppComponent().getClubs().getItems().get(1);
        activity.getAppComponent().getGameEngine().createPackEntry(badge);
        // Reaches My Club through page 0 of the main pager and its squad builder tile, then the
        // badge tab.
        GameRun.clickIn(GameRun.showPage(activity, 0, app.menu.PacksAndCardsMenuFragment.class), R.id.menu_squad_builder);
        GameRun.clickIn(GameRun.findFragment(activity, app.selbetra.MyClubFragment.class), R.id.badge);
        GridView grid = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        GameRun.idle();

        FullScreenDialogFragment options = GameRun.findLastFragment(activity, FullScreenDialogFragment.class);
        tapWedge(options, 3);
        // Dials the badge's ClubTier price; the toast expected is the request error, not a price
        // message.
        choosePrice(options, app.cards.ClubTier.getPrice(badge));
        assertEquals(activity.getString(R.string.problem_with_market_request),
                ((TextView) options.requireView().findViewById(R.id.toast_text)).getText().toString());
        // glass_view being gone means the price sheet closed after the error.
        assertEquals(View.GONE, options.requireView().findViewById(R.id.glass_view).getVisibility());
    }

    /** J4 when the network drops after the price check: the buy fails with the request error and its sheet closes. */
    @Test
    public void aBuyWithoutNetworkClosesItsSheet() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.addCoinsWithReward(10_000_000, app.game.RewardType.SMOQ_GAMES_REWARD);
        // Here the market is reached from the packs-and-cards page's market tile instead of a hub
        // entry.
        GameRun.clickIn(GameRun.showPage(activity, 0, app.menu.PacksAndCardsMenuFragment.class), R.id.menu_market);
        GameRun.click(activity, R.id.cards);
        MarketFragment market = (MarketFragment) activity.getCurrentFragment();
        int position = 0;
        // Scans for the first tradable card rated under 100, the same filter as tradableCards but
        // over the market's items.
        while (!market.items.get(position).isTradable() || market.items.get(position).rating >= 100) {
            position++;
        }
        market.gridView.performItemClick(market.gridView.getChildAt(position - market.gridView.getFirstVisiblePosition()), position, position);
        GameRun.idle();
        FullScreenDialogFragment options = GameRun.findLastFragment(activity, FullScreenDialogFragment.class);
        tapWedge(options, 5);

        // The network is cut only after the buy wedge is tapped, so only the OK request runs
        // without one.
        org.robolectric.Shadows.shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        options.requireView().findViewById(R.id.dialog_content).findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        assertEquals(activity.getString(R.string.problem_with_market_request),
                ((TextView) options.requireView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals(View.GONE, options.requireView().findViewById(R.id.glass_view).getVisibility());
    }

    /** Owned-card candidates for the market: tradable and rated under 100. */
    private static java.util.List<app.cards.Card> tradableCards(MainActivity activity) {
        java.util.List<app.cards.Card> cards = new java.util.ArrayList<>();
        for (app.cards.Card card : activity.getAppComponent().getPlayerCollection().getAllCards()) {
            if (card.isTradable() && card.rating < 100) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** Taps the owned card in My cards and returns its options ring. */
    private static FullScreenDialogFragment openOptions(MainActivity activity, PackOverrides entry) throws InterruptedException {
        GridView grid = GameRun.findFragment(activity, app.selbetra.MyCardsFragment.class).requireView().findViewById(R.id.gridview);
        for (int i = 0; i < grid.getCount(); i++) {
            // Matches on the count field, which identifies the entry; every match is clicked.
            if (((PackOverrides) grid.getItemAtPosition(i)).count == entry.count) {
                // Converts the adapter position to a child index as in the bot test, passing the
                // adapter's item id.
                grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, grid.getItemIdAtPosition(i));
            }
        }
        GameRun.idle();
        return GameRun.findLastFragment(activity, FullScreenDialogFragment.class);
    }

    /**
     * Taps a wedge of the options ring where it is drawn: wedge 0 at the top right, then counter
     * clockwise (1 top, 2 top left, 3 bottom left, 4 bottom, 5 bottom right).
     */
    private static void tapWedge(FullScreenDialogFragment options, int wedge) throws InterruptedException {
        MyCircleView ring = options.requireView().findViewById(R.id.oval_buttons);
        // Draws the ring once onto a bitmap of its own size so it has had a draw pass before it is
        // touched.
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
        // Each wedge spans 60 degrees, and adding 30 aims at its middle, so wedge 3 is at 210
        // degrees.
        double angle = Math.toRadians(60 * wedge + 30);
        // Goes 5/12 of the width out from the centre; on a 600 by 600 ring, wedge 3 lands at x
        // about 83, y 425.
        float x = (float) (ring.getWidth() / 2f + ring.getWidth() * 5 / 12f * Math.cos(angle));
        // y is subtracted because screen y grows downward, so a positive sine points up.
        float y = (float) (ring.getHeight() / 2f - ring.getWidth() * 5 / 12f * Math.sin(angle));
        // A down at time 0 and an up at time 10 on the same point make a tap.
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        GameRun.idle();
    }

    /** Sets the price chooser's digit wheels to the price and taps OK. */
    private static void choosePrice(FullScreenDialogFragment options, int price) throws InterruptedException {
        View sheet = options.requireView().findViewById(R.id.dialog_content);
        // Wheel 1 holds the ones digit and wheel 8 the highest of eight digits.
        int[] wheels = {R.id.numberPicker1, R.id.numberPicker2, R.id.numberPicker3, R.id.numberPicker4,
                R.id.numberPicker5, R.id.numberPicker6, R.id.numberPicker7, R.id.numberPicker8};
        for (int wheel : wheels) {
            ((NumberPicker) sheet.findViewById(wheel)).setValue(price % 10);
            price /= 10;
        }
        sheet.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
    }

    /** J7: two cards picked from the wishlist tile's add button are on the wishlist when it is opened again. */
    @Test
    public void twoPickedCardsStayOnTheMarketWishlist() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new TransferMenuEntry(activity));
        GameRun.idle();
        GameRun.click(activity, R.id.wishlist);
        // add_card opens the card picker, whose grid rows 0 and 1 are then picked.
        GameRun.click(activity, R.id.add_card);
        GridView picker = activity.findViewById(R.id.gridview);
        picker.performItemClick(picker.getChildAt(0), 0, 0);
        picker.performItemClick(picker.getChildAt(1), 1, 0);
        // The first back leaves the picker and the second leaves the wishlist, returning to the
        // hub whose wishlist tile is clicked again.
        activity.onBackPressed();
        GameRun.idle();
        activity.onBackPressed();
        GameRun.idle();

        GameRun.click(activity, R.id.wishlist);
        assertEquals(2, ((GridView) activity.getCurrentFragment().requireView().findViewById(R.id.gridview)).getAdapter().getCount());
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
        // Listed 1,000 over the sort rank so the fetched price cannot be mistaken for the card's
        // own value.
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
        // Starts true so the assert proves the callback reported failure.
        boolean[] bought = {true};
        // Bids the bare sort rank, 1,000 under the listing.
        new MarketActions(activity, message -> { }).buyById(card.id, card.getSortRank(), ok -> bought[0] = ok);
        GameRun.idle();
        assertFalse(bought[0]);
        assertEquals(coins, activity.getCoins());
        // cachedPrices is a static field, so the price learnt from the refused bid is there
        // without any WishListController being made.
        assertEquals(Integer.valueOf(card.getSortRank() + 1000), WishListController.cachedPrices.get(card.id));
    }
}
