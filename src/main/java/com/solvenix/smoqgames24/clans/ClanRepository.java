/*
 * Wraps the clan cloud functions behind callback methods. Each public method first checks the
 * network; if the check fails, it calls its callback at once with nulls and sends nothing.
 * Otherwise a private call method builds a parameter map and starts the named function, and a
 * result method turns the finished task into callback arguments. The shared convention is: null
 * res for no network or a failed task, res 0 with converted data for success, and any other res
 * with null data. Leaderboard and random-clan results are handed to runnables posted with a delay
 * instead of being converted directly.
 */
package com.solvenix.smoqgames24.clans;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.solvenix.smoqgames24.lighting.LightingRoundResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.game.CloudFunctionsClient;
import app.game.MainActivity;
import app.invite.FirebaseHelper;
import app.market.MarketActions;
import app.util.MapConverter;

import java.util.HashMap;
import java.util.Map;

public class ClanRepository {

    /**
     * Result-code-only callback. A null res means no network or a failed task.
     */
    public interface ClanCodeCallback {
        void onResult(Integer res);
    }
    /**
     * Used by operations on an existing clan. The ClanData is non-null only when res is 0.
     */
    public interface ClanUpdateCallback {
        void onResult(Integer res, ClanData updatedClanData);
    }
    /**
     * Same shape as ClanUpdateCallback; used for fetching and creating a clan.
     */
    public interface ClanDataCallback {
        void onResult(Integer res, ClanData updatedClanData);
    }
    /**
     * The log list and the clan snapshot both come from one response, and both are non-null only
     * when res is 0.
     */
    public interface ClanLogCallback {
        void onResult(Integer res, ClanLogListData clanLogListData, ClanData updatedClanData);
    }
    /**
     * updatedPageNum is read from the returned list data, not echoed from the request.
     */
    public interface LeaderboardPageCallback {
        void onResult(Integer res, Integer updatedPageNum, ClanListData clanListData);
    }
    public interface ClanOnListCallback {
        void onResult(Integer res, ClanOnListData clanOnListData);
    }
    /**
     * On success res is passed as the literal 0, and the result is built from the response's packs
     * entry.
     */
    public interface LightingRoundCallback {
        void onResult(Integer res, LightingRoundResult lightingRoundResult);
    }
    public interface RandomClansCallback {
        void onResult(Integer res, ClanListData clanListData);
    }

    /**
     * Built once per repository from the activity's Functions instance; every request goes through
     * it.
     */
    private CloudFunctionsClient cloudFunctionsClient;
    /**
     * Used for the network check and as the scope of each completion listener. Callbacks therefore
     * run on the main thread, and they are dropped once the activity stops.
     */
    private Activity activity;

    public ClanRepository(Activity activity) {
        this.cloudFunctionsClient = new CloudFunctionsClient(FirebaseHelper.getFunctions(activity));
        this.activity = activity;
    }

    public void changeClanInfo(
            String clanId,
            long badge1,
            long badge2,
            long badge3,
            long kit1,
            long kit2,
            int name1,
            int name2,
            int open,
            ClanUpdateCallback callback) {
        // With no network the callback runs synchronously on the caller's thread with nulls, and
        // no request is sent. The same guard opens every public method.
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callChangeClanInfo(
                clanId,
                badge1,
                badge2,
                badge3,
                kit1,
                kit2,
                name1,
                name2,
                open,
                callback
        );

    }

    /**
     * changeBy travels to the server under the key role.
     */
    public void changeClanRole(
            String clanId,
            String memberId,
            int changeBy,
            ClanUpdateCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callChangeClanRole(
                clanId,
                memberId,
                changeBy,
                callback
        );
    }
    public void checkClanLightingRound(String userId, LightingRoundCallback callback) {
        // Unlike the other guards, this one logs nothing before answering with nulls.
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            callback.onResult(null, null);
            return;
        }
        callCheckClanLightingRound(userId, callback);
    }
    /**
     * Badge and kit ids are sent as decimal strings, while the name and open values go as ints. On
     * res 0 the callback gets the new clan.
     */
    public void createClan(
            long badge1,
            long badge2,
            long badge3,
            long kit1,
            long kit2,
            int name1,
            int name2,
            String lgn,
            int open,
            ClanDataCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callCreateClan(
                badge1,
                badge2,
                badge3,
                kit1,
                kit2,
                name1,
                name2,
                lgn,
                open,
                callback
        );

    }
    public void donatePointsToClan(String clanId, int points, ClanUpdateCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callDonatePointsToClan(clanId, points, callback);
    }
    public void getClanLog(String clanId, ClanLogCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null, null);
            return;
        }
        callGetClanLog(clanId, callback);
    }

    public void getClanOnListByClanId(String clanId, ClanOnListCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callGetClanOnListByClanId(clanId, callback);
    }
    /**
     * pageNum is passed through unchanged, including null, and the reply arrives only after a 750
     * ms delay.
     */
    public void getClanLeaderboardPage(Integer pageNum, LeaderboardPageCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null, null);
            return;
        }
        callGetClanLeaderboardPage(pageNum, callback);
    }
    public void getMyClan(ClanDataCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callGetMyClan(callback);
    }
    /**
     * The reply is delivered about a second after the response, through RandomClansRunnable.
     */
    public void getRandomOpenClans(RandomClansCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callGetRandomOpenClans(callback);

    }


    /**
     * Joining returns only a result code, with no clan snapshot.
     */
    public void joinClan(String clanId, String lgn, ClanCodeCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null);
            return;
        }
        callJoinClan(clanId, lgn, callback);
    }
    public void kickClanMember(String clanId, String memberId, ClanUpdateCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callKickClanMember(clanId, memberId, callback);
    }
    /**
     * The clan id goes to the server under the key clientClanId.
     */
    public void leaveClan(
            String clientClanId,
            ClanCodeCallback callback) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null);
            return;
        }
        callLeaveClan(clientClanId, callback);

    }

    /**
     * Sends both the upgrade number and the level the client holds as current. On res 0 the
     * callback gets the updated clan.
     */
    public void upgradeClan(
        String clanId,
        int upgradeNum,
        int currentUpgradeLvlOnClient,
        ClanUpdateCallback callback
    ) {
        if (!MarketActions.isNetworkAvailable(this.activity)) {
            Log.i("smok", "Network not available");
            callback.onResult(null, null);
            return;
        }
        callUpgradeClan(clanId, upgradeNum, currentUpgradeLvlOnClient, callback);
    }

    private void callLeaveClan(String clientClanId, ClanCodeCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clientClanId", clientClanId);
        // The listener is tied to the activity, so if the activity stops first the callback is
        // never called.
        cloudFunctionsClient.call("leaveClan", map).addOnCompleteListener(this.activity, (task) -> {
            onLeaveClanResult(callback, task);
        });
    }
    /**
     * res stays null on a failed task, so the single callback call covers both outcomes. The (int)
     * cast unboxes the stored value, so res must be present and an Integer, otherwise this throws.
     */
    private static void onLeaveClanResult(ClanCodeCallback callback, Task task) {
        Integer res = null;
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            res = (int) result.get("res");
        } else {
            Log.i("smok", "leaveClan unsuccessful");
            Log.e("smok", "task failed", task.getException());
        }
        callback.onResult(res);
    }
    private void callUpgradeClan(String clanId, int upgradeNum, int currentUpgradeLvlOnClient, ClanUpdateCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clanId", clanId);
        map.put("upgradeNum", upgradeNum);
        map.put("currentUpgradeLvlOnClient", currentUpgradeLvlOnClient);
        cloudFunctionsClient.call("upgradeClan", map).addOnCompleteListener(this.activity, (task) -> {
            onUpgradeClanResult(callback, task);
        });
    }
    /**
     * Pattern shared by the clan-update handlers. On success, res 0 converts the nested clan map
     * into ClanData and other codes pass null data. A failed task logs its exception and passes
     * nulls.
     */
    private static void onUpgradeClanResult(ClanUpdateCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                Map<String, Object> updatedClanData = (Map<String, Object>) result.get("clan");
                ClanData cd = MapConverter.fromMap(updatedClanData, ClanData.class);
                callback.onResult(res, cd);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "upgradeClan unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }
    /**
     * Same shape as onUpgradeClanResult; the log tag names kickClanMember.
     */
    private static void onKickClanMemberResult(ClanUpdateCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                Map<String, Object> updatedClanData = (Map<String, Object>) result.get("clan");
                ClanData cd = MapConverter.fromMap(updatedClanData, ClanData.class);
                callback.onResult(res, cd);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "kickClanMember unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }
    private void callKickClanMember(String clanId, String memberId, ClanUpdateCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clanId", clanId);
        map.put("memberId", memberId);

        cloudFunctionsClient.call("kickClanMember", map).addOnCompleteListener(this.activity, (task) -> {
            onKickClanMemberResult(callback, task);
        });
    }
    /**
     * Same null-on-failure handling as onLeaveClanResult.
     */
    private static void onJoinClanResult(ClanCodeCallback callback, Task task) {
        Integer res = null;
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            res = (int) result.get("res");
        } else {
            Log.i("smok", "joinClan unsuccessful");
            Log.e("smok", "task failed", task.getException());
        }
        callback.onResult(res);
    }
    private void callJoinClan(String clanId, String userId, ClanCodeCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clanId", clanId);
        map.put("lgn", userId);
        cloudFunctionsClient.call("joinClan", map).addOnCompleteListener(this.activity, (task) -> {
            onJoinClanResult(callback, task);
        });
    }
    private void onRandomOpenClansResult(RandomClansCallback callback, Task task) {
        // Delivery is deferred. The no-argument Handler binds to the current thread's looper,
        // which is the main one here, so RandomClansRunnable converts the task 1000 ms after the
        // response.
        new Handler().postDelayed(new RandomClansRunnable(this, task, callback), 1000);
    }
    private void callGetRandomOpenClans(RandomClansCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The request carries an empty parameter map.
        cloudFunctionsClient.call("getRandomOpenClans", map).addOnCompleteListener(this.activity, (task) -> {
            onRandomOpenClansResult(callback, task);
        });
    }
    /**
     * Same shape as the update handlers, reading the clan entry into ClanData.
     */
    private static void onGetMyClanResult(ClanDataCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                Map<String, Object> clanData = (Map<String, Object>) result.get("clan");
                ClanData cd = MapConverter.fromMap(clanData, ClanData.class);
                callback.onResult(res, cd);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "getMyClan unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }
    private void callGetMyClan(ClanDataCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The version sent is the literal 427 on every request.
        map.put("version", 427);
        cloudFunctionsClient.call("getMyClan", map).addOnCompleteListener(this.activity, (task) -> {
            onGetMyClanResult(callback, task);
        });
    }
    private void onLeaderboardPageResult(LeaderboardPageCallback callback, Task task) {
        // Same deferral as random clans, but with 750 ms before LeaderboardPageRunnable converts
        // the task.
        new Handler().postDelayed(new LeaderboardPageRunnable(this, task, callback), 750);
    }
    private void callGetClanLeaderboardPage(Integer pageNum, LeaderboardPageCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        cloudFunctionsClient.call("getClanLeaderboardPage", map).addOnCompleteListener(this.activity, (task) -> {
            onLeaderboardPageResult(callback, task);
        });
    }
    /**
     * Unlike the clan handlers, this converts the whole response map, not a nested clan entry,
     * into ClanOnListData.
     */
    private static void onGetClanOnListResult(ClanOnListCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                ClanOnListData co = MapConverter.fromMap(result, ClanOnListData.class);
                callback.onResult(res, co);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "getClanOnListByClanId unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }
    private void callGetClanOnListByClanId(String clanId, ClanOnListCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clanId", clanId);
        cloudFunctionsClient.call("getClanOnListByClanId", map).addOnCompleteListener(this.activity, (task) -> {
            onGetClanOnListResult(callback, task);
        });
    }
    /**
     * One response yields two objects: the top-level map becomes the log list, and its clan entry
     * becomes the ClanData.
     */
    private static void onGetClanLogResult(ClanLogCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                ClanLogListData clanLogListData = MapConverter.fromMap(result, ClanLogListData.class);
                Map<String, Object> clanData = (Map<String, Object>) result.get("clan");
                ClanData cd = MapConverter.fromMap(clanData, ClanData.class);
                callback.onResult(res, clanLogListData, cd);
            } else {
                callback.onResult(res, null, null);
            }
        } else {
            Log.i("smok", "callGetClanLog unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null, null);
        }
    }
    private void callGetClanLog(String clientClanId, ClanLogCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clientClanId", clientClanId);
        cloudFunctionsClient.call("getClanLog", map).addOnCompleteListener(this.activity, (task) -> {
            onGetClanLogResult(callback, task);
        });
    }
    private static void onDonatePointsResult(ClanUpdateCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                Map<String, Object> updatedClanData = (Map<String, Object>) result.get("clan");
                ClanData cd = MapConverter.fromMap(updatedClanData, ClanData.class);
                callback.onResult(res, cd);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "donatePointsToClan unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }
    private void callDonatePointsToClan(String clanId, int points, ClanUpdateCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clanId", clanId);
        // points goes out under the key pointsToAdd.
        map.put("pointsToAdd", points);
        cloudFunctionsClient.call("donatePointsToClan", map).addOnCompleteListener(this.activity, (task) -> {
            onDonatePointsResult(callback, task);
        });
    }

    /**
     * Same shape as onGetMyClanResult; on res 0 the freshly created clan is converted.
     */
    private static void onCreateClanResult(ClanDataCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                Map<String, Object> clanData = (Map<String, Object>) result.get("clan");
                ClanData cd = MapConverter.fromMap(clanData, ClanData.class);
                callback.onResult(res, cd);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "createClan unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }

    /**
     * Example: badge1 = 12 is sent as the string "12", while name1 = 3 stays the Integer 3.
     */
    private void callCreateClan(long badge1, long badge2, long badge3, long kit1, long kit2, int name1, int name2, String lgn, int open, ClanDataCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("badge1", String.valueOf(badge1));
        map.put("badge2", String.valueOf(badge2));
        map.put("badge3", String.valueOf(badge3));
        map.put("kit1", String.valueOf(kit1));
        map.put("kit2", String.valueOf(kit2));
        map.put("name1", name1);
        map.put("name2", name2);
        map.put("lgn", lgn);
        map.put("open", open);
        cloudFunctionsClient.call("createClan", map).addOnCompleteListener(this.activity, (task) -> {
            onCreateClanResult(callback, task);
        });
    }

    private static void onCheckLightingRoundResult(LightingRoundCallback callback, Task task) {

        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                // packs is read from a second getResult call on the same task, which returns the
                // same map as result.
                Map<String, Object> packs = (Map<String, Object>) ((Map<String, Object>) task.getResult()).get("packs");
                LightingRoundResult lightingRoundResult = MapConverter.fromMap(packs, LightingRoundResult.class);
                callback.onResult(0, lightingRoundResult);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.e("smok", "clanLight fail");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }

    private void callCheckClanLightingRound(String userId, LightingRoundCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clanId", userId);
        cloudFunctionsClient.call("checkClanLightingRound", map).addOnCompleteListener(this.activity, (task) -> {
            onCheckLightingRoundResult(callback, task);
        });
    }

    private static void onChangeClanRoleResult(ClanUpdateCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                Map<String, Object> updatedClanData = (Map<String, Object>) result.get("clan");
                ClanData cd = MapConverter.fromMap(updatedClanData, ClanData.class);
                callback.onResult(res, cd);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "changeClanRole unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }

    private static void onChangeClanInfoResult(ClanUpdateCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map<String, Object> result = (Map<String, Object>) task.getResult();
            int res = (int) result.get("res");
            if (res == 0) {
                Map<String, Object> updatedClanData = (Map<String, Object>) result.get("clan");
                ClanData cd = MapConverter.fromMap(updatedClanData, ClanData.class);
                callback.onResult(res, cd);
            } else {
                callback.onResult(res, null);
            }
        } else {
            Log.i("smok", "changeClanInfo unsuccessful");
            Log.e("smok", "task failed", task.getException());
            callback.onResult(null, null);
        }
    }

    private void callChangeClanRole(String clanId, String memberId, int changeBy, ClanUpdateCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clanId", clanId);
        map.put("memberId", memberId);
        map.put("role", changeBy);
        cloudFunctionsClient.call("changeClanRole", map).addOnCompleteListener(this.activity, (task) -> {
            onChangeClanRoleResult(callback, task);
        });
    }

    /**
     * Same encoding as callCreateClan, with clanId added and no lgn.
     */
    private void callChangeClanInfo(String clanId, long badge1, long badge2, long badge3, long kit1, long kit2, int name1, int name2, int open, ClanUpdateCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clanId", clanId);
        map.put("badge1", String.valueOf(badge1));
        map.put("badge2", String.valueOf(badge2));
        map.put("badge3", String.valueOf(badge3));
        map.put("kit1", String.valueOf(kit1));
        map.put("kit2", String.valueOf(kit2));
        map.put("name1", name1);
        map.put("name2", name2);
        map.put("open", open);
        cloudFunctionsClient.call("changeClanInfo", map).addOnCompleteListener(this.activity, (task) -> {
            onChangeClanInfoResult(callback, task);
        });
    }


    // Reports an unexpected result code to Crashlytics.
    public static void logUnknownError(String name, int res, MainActivity mainActivity) {
        // The message joins name and code, so name "joinClan" with res 7 gives "joinClan unknown
        // error: (7)". The exception is recorded, not thrown.
        Exception err = new RuntimeException(name + " unknown error: (" + res + ")");
        FirebaseCrashlytics.getInstance().recordException(err);
    }
}
