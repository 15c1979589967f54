/*
 * Wraps the pro-player cloud functions behind callback-based request methods. Each public request
 * method first checks the network through MarketActions. When offline it answers its callback at
 * once with nulls (0 for int counts) and makes no call. Otherwise a private method builds a
 * parameter map, calls the named function through CloudFunctionsClient and registers a completion
 * listener scoped to the activity. A static handler per call then reads the result map's "res"
 * value. It builds result objects with MapConverter only for the code that call treats as success,
 * and reports nulls when the task failed. Claim results take a detour through ClaimTaskRunnable
 * after a one-second delay.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.CardCodes;
import app.bonus.PriceRange;
import app.game.CloudFunctionsClient;
import app.game.GameSession;
import app.game.MainActivity;
import app.invite.FirebaseHelper;
import app.market.MarketActions;
import app.util.MapConverter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitationService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class ProPlayerCloudFunDao {
    private CloudFunctionsClient cloudFunctions;
    /**
     * Used for the network check and as the lifecycle scope of every completion listener. It is
     * also cast to MainActivity by getProPlayerWithClan and acceptInvitation, so those two calls
     * need a MainActivity here.
     */
    private Activity activity;

    public ProPlayerCloudFunDao(Activity activity) {
        this.activity = activity;
        this.cloudFunctions = new CloudFunctionsClient(FirebaseHelper.getFunctions(activity));
    }

    /**
     * res is null when offline or when the call failed; otherwise it is the server's boolean, and
     * proPlayerResult is non-null only when res is true.
     */
    public interface SaveProPlayerCallback {
        void onSaveResult(Boolean res, ProPlayerResult proPlayerResult);
    }

    /**
     * res null means offline or failure. res 0 comes with a ProPlayerResult and, when the server
     * sent clan data, a clan result. Any other code comes with two nulls.
     */
    public interface ProPlayerWithClanCallback {
        void onProPlayerClanResult(Integer res, ProPlayerResult proPlayerResult, ProPlayerClanResult proPlayerClanResult);
    }

    /**
     * Both arguments are null when offline or failed. On success matchId is whatever the server
     * sent, and friendPro is set only when the server's res is -1.
     */
    public interface AcceptInvitationCallback {
        void onAcceptResult(String matchId, ProPlayerResult friendPro);
    }

    /**
     * Offline or failed calls give (null, 0, null); a ProPlayerResult is built only when res is 1,
     * while points is passed for every res.
     */
    public interface BuyItemCallback {
        void onBuyItemResult(Integer res, int points, ProPlayerResult proPlayerResult);
    }

    /**
     * Same contract as BuyItemCallback: (null, 0, null) on offline or failure, and a
     * ProPlayerResult only for res 1.
     */
    public interface SellItemCallback {
        void onSellItemResult(Integer res, int points, ProPlayerResult proPlayerResult);
    }

    /**
     * Offline or failure gives (null, 0); otherwise both values come straight from the result map.
     */
    public interface BuySkillNodeCallback {
        void onSkillNodeResult(Integer res, int skillPoints);
    }

    /**
     * Both null when offline or failed; the second argument is non-null only when the claim
     * result's res is 10.
     */
    public interface ClaimTaskCallback {
        void onClaimTaskResult(ClaimTaskFunResult claimTaskFunResult, ProPlayerResult proPlayerResult);
    }

    /**
     * A null result means offline or a failed call, with no way to tell the two apart.
     */
    public interface RefreshShopCallback {
        void onRefreshShopResult(RefreshShopFunResult refreshShopFunResult);
    }


    public interface ClaimRefreshShopCallback {
        void onClaimRefreshResult(Integer res);
    }

    public interface RefreshTasksCallback {
        void onRefreshTasksResult(RefreshTaskFunResult refreshTaskFunResult);
    }

    @Keep
    public static class ProPlayerResult {
        public long colors;
        public long infos;
        public long parts1;
        public long parts2;
        public int exp;
        public int ovr;
        public long points;
        public long inventoryParts1;
        public long inventoryParts2;
        public long skillTree1;
        public long skillTree2;
        public long skillTree3;
        public long skillTree4;
        public long skillTree5;
        public long skillTree6;
    }

    /**
     * Built only when the result map contains a "clanName1" key; otherwise callers receive null in
     * its place.
     */
    @Keep
    public static class ProPlayerClanResult {
        public int clanName1;
        public int clanName2;
        public long clanBadge1;
        public long clanBadge2;
        public long clanBadge3;
        public int clanUpg2Lvl;
        public int clanUpg3Lvl;
    }

    public void requestSaveProPlayer(final CardCodes cardCodes, final PriceRange priceRange, final SaveProPlayerCallback saveProPlayerCallback) {
        // The offline answer runs synchronously inside this call, before it returns, so callers
        // must not rely on the callback arriving later; the same holds for every request method
        // below.
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            saveProPlayerCallback.onSaveResult(null, null);
        } else {
            saveProPlayer(cardCodes, priceRange, saveProPlayerCallback);
        }
    }

    public void requestProPlayerWithClan(final ProPlayerWithClanCallback proPlayerWithClanCallback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            proPlayerWithClanCallback.onProPlayerClanResult(null, null, null);
        } else {
            getProPlayerWithClan(proPlayerWithClanCallback);
        }
    }

    public void requestAcceptInvitation(boolean userPro, boolean opponentPro, String uid1, String uid2, int seed, AcceptInvitationCallback acceptInvitationCallback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            acceptInvitationCallback.onAcceptResult(null, null);
        } else {
            acceptInvitation(userPro, opponentPro, uid1, uid2, seed, acceptInvitationCallback);
        }
    }

    public void requestBuyProPlayerItem(int partTypeId, int itemIndex, long parts1, long inventoryParts1, long inventoryParts2, BuyItemCallback buyItemCallback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            buyItemCallback.onBuyItemResult(null, 0, null);
        } else {
            buyProPlayerItem(partTypeId, itemIndex, parts1, inventoryParts1, inventoryParts2, buyItemCallback);
        }
    }

    public void requestSellProPlayerItem(int partTypeId, int itemIndex, int price, SellItemCallback sellItemCallback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            sellItemCallback.onSellItemResult(null, 0, null);
        } else {
            sellProPlayerItem(partTypeId, itemIndex, price, sellItemCallback);
        }
    }

    public void requestBuyProPlayerSkillNode(int branchNum, int nodeNum, BuySkillNodeCallback buySkillNodeCallback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            buySkillNodeCallback.onSkillNodeResult(null, 0);
        } else {
            buyProPlayerSkillNode(branchNum, nodeNum, buySkillNodeCallback);
        }
    }

    public void requestClaimTask(boolean userPro, String taskText, int coinsBetRange, int coins, Integer lastProPlayer1, Integer lastProPlayer2, long parts1, long inventoryParts1, long inventoryParts2, ClaimTaskCallback claimTaskCallback) {
        // The offline path answers immediately, without the one-second delay that server results
        // go through.
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            claimTaskCallback.onClaimTaskResult(null, null);
        } else {
            claimTask(userPro, taskText, coinsBetRange, coins, lastProPlayer1, lastProPlayer2, parts1, inventoryParts1, inventoryParts2, claimTaskCallback);
        }
    }

    public void requestClaimRefreshShop(ClaimRefreshShopCallback claimRefreshShopCallback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            claimRefreshShopCallback.onClaimRefreshResult(null);
        } else {
            claimRefreshShop(claimRefreshShopCallback);
        }
    }


    public void requestCanRefreshShop(RefreshShopCallback getShopFunResultCallback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            getShopFunResultCallback.onRefreshShopResult(null);
        } else {
            canRefreshShop(getShopFunResultCallback);
        }
    }

    public void requestCanRefreshTasks(RefreshTasksCallback getTasksFunResultCallback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            Log.i("smok", "Network not available");
            getTasksFunResultCallback.onRefreshTasksResult(null);
        } else {
            canRefreshTasks(getTasksFunResultCallback);
        }
    }

    private void saveProPlayer(CardCodes cardCodes, PriceRange priceRange, final SaveProPlayerCallback saveProPlayerCallback) {
        Map<String, Object> playerMap = new HashMap<>();
        // The long codes travel as decimal strings from String.valueOf, e.g. 123L is sent as
        // "123", rather than as numbers.
        playerMap.put("colors", String.valueOf(cardCodes.colors));
        playerMap.put("infos", String.valueOf(cardCodes.infos));
        playerMap.put("parts1", String.valueOf(cardCodes.parts1));
        playerMap.put("parts2", String.valueOf(cardCodes.parts2));
        playerMap.put("inventoryParts1", String.valueOf(priceRange.inventoryParts1));
        playerMap.put("inventoryParts2", String.valueOf(priceRange.inventoryParts2));

        // The Activity-scoped listener is removed when the activity stops, so if the call finishes
        // after that the callback never runs; the same applies to every call in this class.
        cloudFunctions.call("saveProPlayer", playerMap).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onSaveProPlayer(saveProPlayerCallback, task);
            }
        });
    }

    private void getProPlayerWithClan(final ProPlayerWithClanCallback proPlayerWithClanCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("version", 427);
        // Requires the activity to be a MainActivity; any other Activity throws ClassCastException
        // here.
        GameSession gameSession = ((MainActivity) activity).getAppComponent();
        boolean hasUserPro = gameSession.getGameEngine().getProPlayerProfile() != null;
        // Team info is added only when a local pro-player profile exists, and "withPro" tells the
        // server whether it was included.
        if (hasUserPro) {
            FriendlyInvitationService.putTeamInfo(gameSession, map);
        }
        map.put("withPro", hasUserPro);
        cloudFunctions.call("getProPlayerWithClan", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onGetProPlayerWithClan(proPlayerWithClanCallback, task);
            }
        });

    }

    private void acceptInvitation(boolean userPro, boolean opponentPro, String uid1, String uid2, int seed, final AcceptInvitationCallback acceptInvitationCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("withPro", opponentPro);
        map.put("withProOpponent", userPro);
        map.put("uid1", uid1);
        map.put("uid2", uid2);
        map.put("seed", seed);
        // Team info from the local session is attached only when opponentPro is true, the same
        // value sent as "withPro"; this branch also needs a MainActivity.
        if (opponentPro) {
            GameSession gameSession = ((MainActivity) activity).getAppComponent();
            FriendlyInvitationService.putTeamInfo(gameSession, map);
        }
        cloudFunctions.call("acceptInvitation", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onAcceptInvitation(acceptInvitationCallback, task);
            }
        });
    }

    private void buyProPlayerItem(int partTypeId, int itemIndex, long parts1, long inventoryParts1, long inventoryParts2, final BuyItemCallback buyItemCallback) {
        Map<String, Object> map = new HashMap<>();
        // Long codes go as decimal strings while the two indexes go as ints.
        map.put("parts1", String.valueOf(parts1));
        map.put("inventoryParts1", String.valueOf(inventoryParts1));
        map.put("inventoryParts2", String.valueOf(inventoryParts2));
        map.put("partTypeId", partTypeId);
        map.put("itemIndex", itemIndex);

        cloudFunctions.call("buyProPlayerItem", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onBuyProPlayerItem(buyItemCallback, task);
            }
        });
    }

    private void sellProPlayerItem(int partTypeId, int itemIndex, int price, final SellItemCallback sellItemCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("partTypeId", partTypeId);
        map.put("itemIndex", itemIndex);
        map.put("price", price);

        cloudFunctions.call("sellProPlayerItem", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onSellProPlayerItem(sellItemCallback, task);
            }
        });
    }

    private void buyProPlayerSkillNode(int branchNum, int nodeNum, final BuySkillNodeCallback buySkillNodeCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("branchNum", branchNum);
        map.put("nodeNum", nodeNum);

        cloudFunctions.call("buyProPlayerSkillNode", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onBuyProPlayerSkillNode(buySkillNodeCallback, task);
            }
        });
    }

    private void claimTask(boolean exp, String taskText, int coinsBetRange, int coins, Integer lastProPlayer1, Integer lastProPlayer2, long parts1, long inventoryParts1, long inventoryParts2, final ClaimTaskCallback claimTaskCallback) {
        Map<String, Object> map = new HashMap<>();
        // Null last values are sent as 0. Keys differ from parameter names: coinsBetRange goes as
        // "points", coins as "exp", the boolean exp as "skipped" and taskText as "guid".
        map.put("partTypeId", lastProPlayer1 != null ? lastProPlayer1 : 0);
        map.put("itemIndex", lastProPlayer2 != null ? lastProPlayer2 : 0);
        map.put("points", coinsBetRange);
        map.put("exp", coins);
        map.put("skipped", exp);
        map.put("guid", taskText);
        map.put("parts1", String.valueOf(parts1));
        map.put("inventoryParts1", String.valueOf(inventoryParts1));
        map.put("inventoryParts2", String.valueOf(inventoryParts2));

        Log.i("smok", "Claim task: " + taskText);
        // Calls the "claimTaskNew" function and routes the result through postClaimTaskResult
        // instead of a direct static handler.
        cloudFunctions.call("claimTaskNew", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                postClaimTaskResult(claimTaskCallback, task);
            }
        });
    }

    // Delivers the claim result to the callback after a one-second delay.
    private void postClaimTaskResult(final ClaimTaskCallback claimTaskCallback, final Task<Map<String, Object>> task) {
        // The no-argument Handler binds to the current thread's Looper. Task listeners registered
        // with an activity run on the main thread, so the runnable runs there 1000 ms later. The
        // delay is not tied to the activity's lifecycle, so the callback can still run after the
        // activity has stopped.
        new Handler().postDelayed(new ClaimTaskRunnable(this, task, claimTaskCallback), 1000);
    }


    private void claimRefreshShop(final ClaimRefreshShopCallback claimRefreshShopCallback) {
        // These functions take no parameters, so an empty map is sent.
        HashMap map = new HashMap();
        cloudFunctions.call("claimRefreshShop", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onClaimRefreshShop(claimRefreshShopCallback, task);
            }
        });
    }

    private void canRefreshShop(final RefreshShopCallback getShopFunResultCallback) {
        HashMap map = new HashMap();
        cloudFunctions.call("canRefreshShop", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onCanRefreshShop(getShopFunResultCallback, task);
            }
        });
    }

    private void canRefreshTasks(final RefreshTasksCallback getTasksFunResultCallback) {
        HashMap map = new HashMap();
        cloudFunctions.call("canRefreshTasks", map).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onCanRefreshTasks(getTasksFunResultCallback, task);
            }
        });
    }


    private static void onBuyProPlayerSkillNode(BuySkillNodeCallback buySkillNodeCallback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = task.getResult();
            // Both "res" and "skillPoints" must be present as Integer values; a missing key or
            // another number type throws inside the listener.
            int res = ((Integer) result.get("res")).intValue();
            int skillPoints = ((Integer) result.get("skillPoints")).intValue();
            buySkillNodeCallback.onSkillNodeResult(res, skillPoints);
            return;
        }
        Log.i("smok", "buyProPlayerSkillNode unsuccessful");
        Log.e("smok", "task failed", task.getException());
        buySkillNodeCallback.onSkillNodeResult(null, 0);
    }

    private static void onClaimRefreshShop(ClaimRefreshShopCallback claimRefreshShopCallback, Task<Map<String, Object>> task) {
        Integer res = null;
        if (task.isSuccessful()) {
            // Casting without unboxing means a missing "res" key yields null here, which the
            // callback cannot tell from a failed call.
            res = (Integer) task.getResult().get("res");
        } else {
            Log.i("smok", "claimRefreshShop unsuccessful");
            Log.e("smok", "task failed", task.getException());
        }
        claimRefreshShopCallback.onClaimRefreshResult(res);
    }

    private static void onCanRefreshShop(RefreshShopCallback getShopFunResultCallback, Task<Map<String, Object>> task) {
        RefreshShopFunResult refreshShopFunResult = null;
        if (task.isSuccessful()) {
            // On failure the null result reaches the callback, which ProPlayerShopPresenter
            // reports as NO_NETWORK.
            refreshShopFunResult = MapConverter.fromMap(task.getResult(), RefreshShopFunResult.class);
        } else {
            Log.i("smok", "getProPlayer unsuccessful");
            Log.e("smok", "task failed", task.getException());
        }
        getShopFunResultCallback.onRefreshShopResult(refreshShopFunResult);
    }

    private static void onCanRefreshTasks(RefreshTasksCallback refreshTasksCallback, Task<Map<String, Object>> task) {
        RefreshTaskFunResult refreshTaskFunResult = null;
        if (task.isSuccessful()) {
            // As with the shop check, a failed call passes null on to the callback.
            refreshTaskFunResult = MapConverter.fromMap(task.getResult(), RefreshTaskFunResult.class);
        } else {
            Log.i("smok", "getProPlayer unsuccessful");
            Log.e("smok", "task failed", task.getException());
        }
        refreshTasksCallback.onRefreshTasksResult(refreshTaskFunResult);
    }

    private static void onSellProPlayerItem(SellItemCallback sellItemCallback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = task.getResult();
            int res = ((Integer) result.get("res")).intValue();
            int points = ((Integer) result.get("points")).intValue();

            ProPlayerResult proPlayerResult = null;
            // Only res 1 carries player fields. Points are forwarded for every res, e.g. res 0
            // with points 500 gives (0, 500, null).
            if (res == 1) {
                proPlayerResult = MapConverter.fromMap(result, ProPlayerResult.class);
            }
            sellItemCallback.onSellItemResult(res, points, proPlayerResult);
            return;
        }
        Log.i("smok", "buyProPlayerItem unsuccessful");
        Log.e("smok", "task failed", task.getException());
        sellItemCallback.onSellItemResult(null, 0, null);
    }

    private static void onBuyProPlayerItem(BuyItemCallback buyItemCallback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = task.getResult();
            int res = ((Integer) result.get("res")).intValue();
            int points = ((Integer) result.get("points")).intValue();

            ProPlayerResult proPlayerResult = null;
            // Same decoding as selling: "res" and "points" must be Integers, and only res 1 adds a
            // ProPlayerResult.
            if (res == 1) {
                proPlayerResult = MapConverter.fromMap(result, ProPlayerResult.class);
            }
            buyItemCallback.onBuyItemResult(res, points, proPlayerResult);
            return;
        }
        Log.i("smok", "buyProPlayerItem unsuccessful");
        Log.e("smok", "task failed", task.getException());
        buyItemCallback.onBuyItemResult(null, 0, null);
    }

    private static void onAcceptInvitation(AcceptInvitationCallback acceptInvitationCallback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = task.getResult();
            String matchId = (String) result.get("matchId");
            // matchId is read before the code check, so it is forwarded for every res. A friend's
            // profile is parsed only when res is -1.
            int acceptRes = ((Integer) result.get("res")).intValue();
            ProPlayerResult friendProPlayer = null;
            if (acceptRes == -1) {
                friendProPlayer = MapConverter.fromMap(result, ProPlayerResult.class);
            }
            acceptInvitationCallback.onAcceptResult(matchId, friendProPlayer);
            return;
        }
        Log.i("smok", "Unsuccessful acceptInvitation");
        Log.e("smok", "task failed", task.getException());
        acceptInvitationCallback.onAcceptResult(null, null);
    }

    private static void onGetProPlayerWithClan(ProPlayerWithClanCallback proPlayerCallback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = task.getResult();
            int res = ((Integer) result.get("res")).intValue();
            if (res == 0) {
                ProPlayerResult proPlayerResult = MapConverter.fromMap(result, ProPlayerResult.class);

                // Clan data is detected by the "clanName1" key alone. For example {res: 0, no
                // clanName1} yields (0, player, null), and {res: 2} yields (2, null, null).
                boolean hasClan = result.containsKey("clanName1");
                ProPlayerClanResult proPlayerClanResult = null;
                if (hasClan) {
                    proPlayerClanResult = MapConverter.fromMap(result, ProPlayerClanResult.class);
                }
                proPlayerCallback.onProPlayerClanResult(res, proPlayerResult, proPlayerClanResult);
            } else {
                proPlayerCallback.onProPlayerClanResult(res, null, null);
            }
            return;
        }
        Log.i("smok", "getProPlayerWithClan unsuccessful");
        Log.e("smok", "task failed", task.getException());
        proPlayerCallback.onProPlayerClanResult(null, null, null);
    }

    private static void onSaveProPlayer(SaveProPlayerCallback saveProPlayerCallback, Task<Map<String, Object>> task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = task.getResult();
            // Unlike the other calls, "res" here is a Boolean and must be present, or the cast and
            // unboxing throw.
            boolean res = ((Boolean) result.get("res")).booleanValue();
            ProPlayerResult proPlayerResult = null;
            if (res) {
                proPlayerResult = MapConverter.fromMap(result, ProPlayerResult.class);
            }
            saveProPlayerCallback.onSaveResult(res, proPlayerResult);
            return;
        }
        Log.i("smok", "Unsuccessful");
        Log.e("smok", "task failed", task.getException());
        saveProPlayerCallback.onSaveResult(null, null);
    }
}
