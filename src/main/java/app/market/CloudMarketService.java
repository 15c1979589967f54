/*
 * Client side of the online market. Each public operation checks sign-in, then network
 * availability, then asks the host for a games player, and only then calls a named cloud function
 * through CloudFunctionsClient. Results arrive on completion listeners bound to the host activity,
 * are converted from maps or integers, and are passed to operation-specific callbacks, with null
 * meaning failure. A failed pre-check answers the callback at once, and not being signed in also
 * shows a toast and the sign-in dialog. Price lookups raise prices below a caller-given minimum to
 * that minimum and report whether a retry makes sense.
 */
package app.market;

import android.os.Handler;
import android.util.Log;

import com.solvenix.smoqgames24.market.model.BuyItemResult;
import com.solvenix.smoqgames24.market.model.FinalizeSellResult;
import com.solvenix.smoqgames24.market.model.MySaleItem;
import com.google.android.gms.tasks.Task;
import com.smoqgames.belvelin24.R;

import app.game.CloudFunctionsClient;
import app.game.MainActivity;
import com.google.android.gms.games.Player;
import app.signin.GamesSignInActivity;
import app.stats.MarketStats;
import app.dialog.Toaster;
import app.util.MapConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudMarketService {

    private CloudFunctionsClient cloudFunctions;

    private MainActivity host;

    /**
     * Creates its own CloudFunctionsClient. The activity serves both for UI feedback and as the
     * lifecycle owner of every completion listener.
     */
    public CloudMarketService(MainActivity mainActivity) {
        this.host = mainActivity;
        this.cloudFunctions = new CloudFunctionsClient();
    }

    /**
     * Sends the sale guid and the force flag unchanged; the listener reads the integer result back
     * from the original task.
     */
    private void sendTakeFromSale(String s, boolean b, IntegerCallback integerCallback) {
        final String functionName = "takeFromSale";

        Map<String, Object> args = new HashMap<>();
        args.put("itemGuid", s);
        args.put("forceRemove", b);

        Task<Integer> task = this.cloudFunctions.callForInteger(functionName, args);
        // Binding the listener to the host activity means Play services removes it when the
        // activity stops, so the callback may then never run.
        task.addOnCompleteListener(this.host, (task2) -> onTakeFromSaleResult(integerCallback, task, task2));
    }

    private boolean isSignedIn() {
        return this.host.isSignedIn();
    }

    /**
     * Null or zero passes through unchanged, while a positive price under the floor is raised to
     * it. For example, minPrice 500 turns 300 into 500 but leaves 0 as 0. Both branches report
     * retryable as false.
     */
    private static void onBestPriceResult(int minPrice, BestPriceCallback callback, Task<Integer> task) {
        if (task.isSuccessful()) {
            Integer price = task.getResult();
            if (price != null && price != 0 && price < minPrice) {
                price = minPrice;
            }
            callback.onResult(price, false);
        } else {
            Log.e("smok", "Exception: " + task.getException().toString());
            callback.onResult(null, false);
        }
    }

    /**
     * Delivers the buy result to the callback after a short delay.
     **/
    private void deliverBuyResultDelayed(BuyItemCallback buyItemCallback, Task<Map<String, Object>> task) {
        // The Handler uses the looper of the calling thread; this is called from an activity-bound
        // completion listener, which runs on the main thread, so the dispatcher also runs there
        // 1500 ms later.
        new Handler().postDelayed(new DelayedBuyResultDispatcher(this, task, buyItemCallback), 1500);
    }

    /**
     * Reads the result from the outer task and success from the listener's task, which is the same
     * object; on failure the callback gets null.
     */
    private static void onFinalizeSellResult(Task<Map<String, Object>> task, FinalizeSellCallback finalizeSellCallback, Task<Map<String, Object>> task2) {
        finalizeSellCallback.onResult(task2.isSuccessful() ? MapConverter.fromMap(task.getResult(), FinalizeSellResult.class) : null);
    }

    /**
     * Expects the response map to hold a list of maps under data. Each entry becomes a MySaleItem,
     * in the server's order.
     */
    private static void onPlayerItemsResult(MySaleItemsCallback callback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            List<Map<String, Object>> resultList = (List) task.getResult().get("data");
            List<MySaleItem> mySaleItems = new ArrayList<>();
            for (Map<String, Object> result : resultList) {
                mySaleItems.add(MapConverter.fromMap(result, MySaleItem.class));
            }
            callback.onResult(mySaleItems);
        } else {
            callback.onResult(null);
        }
    }

    /**
     * Matches results to the request by position: list holds card ids, list2 their minimum prices
     * in the same order, and prices is read in that order too. A non-zero price below its minimum
     * is raised to it, and zero or null is stored as null. For example, ids [7, 9], minimums [100,
     * 200] and prices [50, 0] give {7: 100, 9: null}.
     */
    private static void onPricesResult(List list, List list2, PricesCallback pricesCallback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            List<Integer> prices = (List) task.getResult().get("data");
            Map<Integer, Integer> result = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                Integer price = prices.get(i);
                if (price != null && price != 0) {
                    Integer min = (Integer) list2.get(i);
                    if (price < min) {
                        price = min;
                    }
                }

                result.put((Integer) list.get(i), (price == null || price == 0) ? null : price);
            }
            pricesCallback.onResult(result, false);
        } else {
            pricesCallback.onResult(null, false);
        }
    }

    /**
     * Logs the exception and reports null on failure; otherwise the server's integer result is
     * passed through.
     */
    private static void onPutOnSaleResult(IntegerCallback callback, Task<Integer> task, Task<Integer> task2) {
        Integer i = null;
        if (task2.isSuccessful()) {
            i = task.getResult();
        } else {
            Log.e("smok", "Exception: " + task2.getException().toString());
        }
        callback.onResult(i);
    }

    /**
     * Same shape as onPutOnSaleResult, but with raw task types and a cast of the result.
     */
    private static void onTakeFromSaleResult(IntegerCallback integerCallback, Task task, Task task2) {
        Integer i = null;
        if (task2.isSuccessful()) {
            i = (Integer) task.getResult();
        } else {
            Log.e("smok", "Exception: " + task2.getException().toString());
        }
        integerCallback.onResult(i);
    }

    /**
     * Shows the not-logged message, then opens the host's sign-in dialog.
     */
    private void showNotLoggedIn() {
        Toaster.fromResource(this.host, R.string.not_logged, 1).show();
        this.host.showSignInDialog();
    }

    private void showRequestError() {
        Toaster.fromResource(this.host, R.string.request_error, 1).show();
    }

    /**
     * Sends only the item id; the minimum price is applied on the client after the reply.
     */
    private void sendFindBestPrice(int minPrice, int id, BestPriceCallback bestPriceCallback) {
        final String functionName = "findBestPrice";

        final Map<String, Object> args = new HashMap<>();
        args.put("itemId", id);

        final Task<Integer> task = this.cloudFunctions.callForInteger(functionName, args);

        task.addOnCompleteListener(this.host, (task2) -> onBestPriceResult(minPrice, bestPriceCallback, task2));
    }

    /**
     * Sends the price and item id together with every field of the coin breakdown, plus values
     * from MarketStats and the achievements store. The callback is reached only through
     * deliverBuyResultDelayed, never directly.
     */
    private void sendBuyItem(int price, int itemId, BuyItemCallback buyItemCallback, PriceBreakdown coins) {
        final String functionName = "buyItem";

        final Map<String, Object> args = new HashMap<>();
        args.put("itemId", itemId);
        args.put("price", price);
        args.put("coins", coins.coins);
        args.put("bestOverall", coins.bestOverall);
        args.put("howManyWithBestOverall", coins.howManyWithBestOverall);
        args.put("fromCodesCoins", coins.fromCodesCoins);
        args.put("quickSellCoins", coins.quickSellCoins);
        args.put("socialRewardCoins", coins.socialRewardCoins);
        args.put("seasonsCoins", coins.seasonsCoins);
        args.put("draftChallengesCoins", coins.draftChallengesCoins);
        args.put("smoqGamesRewardCoins", coins.smoqGamesRewardCoins);
        args.put("marketSellCoins", coins.marketSellCoins);
        args.put("achievementCoins", coins.achievementCoins);
        args.put("dailyRewardCoins", coins.dailyRewardCoins);
        args.put("drareNoCoins", coins.drareNoCoins);
        args.put("packBuyCoins", coins.packBuyCoins);
        args.put("marketBuyCoins", coins.marketBuyCoins);
        args.put("diff", coins.diff);
        args.put("rrr", MarketStats.getCheckValue());
        args.put("ppp", host.getAppComponent().getAchievements().getDmStore().getPrimary());
        // info about trading with other players
        args.put("tradeIncome", coins.tradeIncomeCoins);
        args.put("tradeOutcome", coins.tradeOutcomeCoins);

        Task<Map<String, Object>> response = this.cloudFunctions.call(functionName, args);

        response.addOnCompleteListener(this.host, (task) -> deliverBuyResultDelayed(buyItemCallback, task));
    }

    /**
     * Requests completion of the sale identified by the guid; onFinalizeSellResult converts the
     * reply map to a FinalizeSellResult.
     */
    private void sendFinalizeSell(String s, FinalizeSellCallback finalizeSellCallback) {
        final String functionName = "finalizeSell";

        Map<String, Object> args = new HashMap<>();
        args.put("itemGuid", s);

        final Task<Map<String, Object>> response = this.cloudFunctions.call(functionName, args);

        response.addOnCompleteListener(this.host, (task2) -> onFinalizeSellResult(response, finalizeSellCallback, task2));
    }

    /**
     * Sends an empty argument map; onPlayerItemsResult parses the reply.
     */
    private void sendFindPlayerItems(MySaleItemsCallback mySaleItemsCallback) {
        final String functionName = "findPlayerItems";

        final Map<String, Object> args = new HashMap<>();

        final Task<Map<String, Object>> response = this.cloudFunctions.call(functionName, args);

        response.addOnCompleteListener(this.host, (task2) -> onPlayerItemsResult(mySaleItemsCallback, task2));
    }

    /**
     * Splits the map into two parallel lists in a single pass over entrySet, so index i of l1 and
     * l2 always comes from the same entry, whatever the map's iteration order. Only the ids are
     * sent; the minimums stay local for onPricesResult.
     */
    private void sendCheckPrices(Map<Integer, Integer> cardMinPrices, PricesCallback pricesCallback) {
        final String functionName = "checkPrices";

        final Map<String, Object> args = new HashMap<>();

        final List<Integer> l1 = new ArrayList<>();
        final List<Integer> l2 = new ArrayList<>();

        for (Map.Entry<Integer, Integer> entry : cardMinPrices.entrySet()) {
            l1.add(entry.getKey());
            l2.add(entry.getValue());
        }

        args.put("cardIds", l1);

        final Task<Map<String, Object>> response = this.cloudFunctions.call(functionName, args);

        response.addOnCompleteListener(this.host, (task2) -> onPricesResult(l1, l2, pricesCallback, task2));
    }

    /**
     * Calls the putOnSale2 cloud function with the item id, price and guid, and reads an integer
     * back.
     */
    private void sendPutOnSale(int itemId, int price, String itemGuid, IntegerCallback integerCallback) {
        final String functionName = "putOnSale2";

        final Map<String, Object> args = new HashMap<>();
        args.put("itemId", itemId);
        args.put("price", price);
        args.put("itemGuid", itemGuid);

        final Task<Integer> task = this.cloudFunctions.callForInteger(functionName, args);
        task.addOnCompleteListener(this.host, (task2) -> onPutOnSaleResult(integerCallback, task, task2));
    }

    /**
     * Every public call follows the same ladder. Not signed in shows the sign-in prompt and
     * returns null, no network returns null silently, and a null player shows a request error and
     * returns null. Otherwise the request is sent, and the callback fires later from its listener.
     */
    public void putOnSale(int itemId, int price, String itemGuid, IntegerCallback integerCallback) {

        if (!isSignedIn()) {
            this.showNotLoggedIn();
            integerCallback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(this.host)) {
            integerCallback.onResult(null);
        } else {
            this.host.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {

                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        integerCallback.onResult(null);
                    } else {
                        sendPutOnSale(itemId, price, itemGuid, integerCallback);

                    }
                }
            });
        }

    }

    /**
     * Same checks as putOnSale; forceRemove reaches the server unchanged.
     */
    public void takeFromSale(final String guid, final boolean forceRemove, final IntegerCallback integerCallback) {

        if (!isSignedIn()) {
            this.showNotLoggedIn();
            integerCallback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(this.host)) {
            integerCallback.onResult(null);
        } else {
            this.host.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {

                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        integerCallback.onResult(null);
                    } else {
                        sendTakeFromSale(guid, forceRemove, integerCallback);

                    }
                }
            });
        }

    }

    /**
     * Same checks as putOnSale; after a send, the callback fires only after the extra delay added
     * by deliverBuyResultDelayed.
     */
    public void buyItem(int price, int itemId, BuyItemCallback buyItemCallback, PriceBreakdown coins) {

        if (!isSignedIn()) {
            this.showNotLoggedIn();
            buyItemCallback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(this.host)) {
            buyItemCallback.onResult(null);
        } else {
            this.host.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {

                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        buyItemCallback.onResult(null);
                    } else {
                        sendBuyItem(price, itemId, buyItemCallback, coins);

                    }
                }
            });
        }

    }

    /**
     * Same checks as putOnSale; the guid names the sale to complete.
     */
    public void finalizeSell(final String guid, final FinalizeSellCallback finalizeSellCallback) {
        if (!isSignedIn()) {
            this.showNotLoggedIn();
            finalizeSellCallback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(this.host)) {
            finalizeSellCallback.onResult(null);
        } else {
            this.host.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {

                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        finalizeSellCallback.onResult(null);
                    } else {
                        sendFinalizeSell(guid, finalizeSellCallback);

                    }
                }
            });
        }

    }

    /**
     * Unlike the other calls, this one also reports whether a retry is worthwhile. Not signed in
     * gives retryable true, no network gives false, and a null player gives true. The early return
     * after a send stops the trailing line from also answering the callback synchronously.
     */
    public void findBestPrice(int minPrice, int id, BestPriceCallback bestPriceCallback) {
        boolean retryable = false;
        if (!isSignedIn()) {
            this.showNotLoggedIn();
            retryable = true;
        } else if (!MarketActions.isNetworkAvailable(this.host)) {
        } else {
            this.host.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {

                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        bestPriceCallback.onResult(null, true);
                    } else {
                        sendFindBestPrice(minPrice, id, bestPriceCallback);

                    }
                }
            });
            return;
        }
        // Reached only after one of the two pre-check failures.
        bestPriceCallback.onResult(null, retryable);
    }

    /**
     * Same checks as putOnSale; the callback receives the seller's items or null.
     */
    public void findPlayerItems(final MySaleItemsCallback mySaleItemsCallback) {
        if (!isSignedIn()) {
            this.showNotLoggedIn();
            mySaleItemsCallback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(this.host)) {
            mySaleItemsCallback.onResult(null);
        } else {
            this.host.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {

                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        mySaleItemsCallback.onResult(null);
                    } else {
                        sendFindPlayerItems(mySaleItemsCallback);

                    }
                }
            });
        }

    }

    /**
     * Same retry rules and early return as findBestPrice. The map's keys are card ids and its
     * values their minimum prices.
     */
    public void checkPrices(final Map<Integer, Integer> cardMinPrices, final PricesCallback pricesCallback) {
        boolean retryable = false;
        if (!isSignedIn()) {
            this.showNotLoggedIn();
            retryable = true;
        } else if (!MarketActions.isNetworkAvailable(this.host)) {
        } else {
            this.host.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {

                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        pricesCallback.onResult(null, true);
                    } else {
                        sendCheckPrices(cardMinPrices, pricesCallback);

                    }
                }
            });
            return;
        }
        pricesCallback.onResult(null, retryable);
    }

    /**
     * These callbacks receive null on any failure; in the price callbacks, the boolean says
     * whether the caller may retry.
     */
    public static interface IntegerCallback {
        void onResult(Integer integer);
    }

    public static interface BestPriceCallback {
        void onResult(Integer integer, boolean retryable);
    }

    public static interface MySaleItemsCallback {
        void onResult(Collection<MySaleItem> collection);
    }

    public static interface FinalizeSellCallback {
        void onResult(FinalizeSellResult finalizeSellResult);
    }

    public static interface BuyItemCallback {
        void onResult(BuyItemResult buyItemResult);
    }

    public static interface PricesCallback {
        void onResult(Map<Integer, Integer> map, boolean retryable);
    }
}
