/*
 * Wraps three server calls for the daily reward: checking a day, claiming a day and fetching the
 * current day. Each public entry point runs the same checks in order: sign-in, then network, then
 * a Games player lookup. Only when all pass does it send a request map through
 * CloudFunctionsClient. The completion listener is tied to the activity and passes the task to a
 * static handler, which unpacks the result map into a callback. checkDailyReward and getCurrentDay
 * report any failed check or failed task as null, while claimDailyReward returns false instead
 * when sign-in or network fails.
 */
package app.dailyreward;

import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.smoqgames.belvelin24.R;

import app.game.CloudFunctionsClient;
import app.game.MainActivity;
import com.google.android.gms.games.Player;
import app.market.MarketActions;
import app.signin.GamesSignInActivity;
import app.dialog.Toaster;

import java.util.HashMap;
import java.util.Map;

public class DailyRewardClient {

    /**
     * Host activity; it supplies sign-in state, the sign-in dialog, the player lookup and the
     * lifecycle owner for task listeners.
     */
    private MainActivity activity;
    private CloudFunctionsClient functions;

    public DailyRewardClient(MainActivity activity) {
        this.activity = activity;
        functions = new CloudFunctionsClient();
    }

    /**
     * Sends the day under the key "day". The listener is registered with the activity, so under
     * the Tasks API it is removed if the activity stops before the task completes.
     */
    private void requestCheckDay(int day, final CheckCallback callback) {
        Map request = new HashMap();
        request.put("day", day);

        functions.call("checkDailyRewardDay", request).addOnCompleteListener(activity, task -> handleCheckResult(callback, task));
    }

    private void requestClaimDay(int day, final ClaimCallback callback) {
        Map request = new HashMap();
        request.put("day", day);

        functions.call("claimDailyRewardDay", request).addOnCompleteListener(activity, task -> handleClaimResult(callback, task));
    }

    /**
     * Sends an empty map; the server alone decides which day is current.
     */
    private void requestCurrentDay(final DayCallback callback) {
        HashMap request = new HashMap();

        functions.call("getRewardDay", request).addOnCompleteListener(activity, task -> handleDayResult(callback, task));
    }

    private boolean isLoggedIn() {
        return activity.isSignedIn();
    }

    /**
     * A successful task is read as a map holding a boolean under "res"; a failed task gives the
     * callback null.
     */
    private static void handleCheckResult(CheckCallback callback, Task task) {
        Boolean result = task.isSuccessful() ? (boolean) ((Map) task.getResult()).get("res") : null;
        callback.onCheckResult(result);
    }

    /**
     * On success passes "res" and "coins" from the result map; on failure both callback arguments
     * are null.
     */
    private static void handleClaimResult(final ClaimCallback callback, Task task) {
        if (task.isSuccessful()) {
            Map data = (Map) task.getResult();

            boolean res = (Boolean) data.get("res");
            Integer coins = (Integer) data.get("coins");

            callback.onClaimResult(res, coins);
        } else {
            callback.onClaimResult(null, null);
        }
    }

    /**
     * Encodes availability in the sign of the day. With avail true the day passes as is; with
     * avail false it is negated, so day 3 becomes -3. A failed task gives null.
     */
    private static void handleDayResult(final DayCallback callback, Task task) {
        Integer day = null;
        if (task.isSuccessful()) {
            Map data = (Map) task.getResult();

            int dayLong = (int) data.get("day");

            boolean avail = (boolean) data.get("avail");

            day = avail ? dayLong: -dayLong;
        }
        callback.onDayResult(day);
    }

    /**
     * Shows a short toast, then opens the sign-in dialog so the user can sign in and retry.
     */
    private void showNotLoggedIn() {
        Toaster.fromResource(activity, R.string.not_logged, Toast.LENGTH_SHORT).show();
        activity.showSignInDialog();
    }

    private void showRequestError() {
        Toaster.fromResource(activity, R.string.request_error, Toast.LENGTH_LONG).show();
    }

    /**
     * The checks run in order: sign-in (toast plus sign-in dialog), network (silent), then player
     * lookup (error toast when the player is null). Every failure ends with onCheckResult(null),
     * so the callback is reached on each path.
     */
    public void checkDailyReward(int day, CheckCallback callback) {
        if (!isLoggedIn()) {
            showNotLoggedIn();
            callback.onCheckResult(null);
            return;
        }
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onCheckResult(null);
            return;
        }

        activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
            @Override
            public void onPlayerResult(Player currentPlayer) {
                if (currentPlayer == null) {
                    showRequestError();
                    callback.onCheckResult(null);
                } else {
                    requestCheckDay(day, callback);
                }
            }
        });
    }

    /**
     * Returns false without using the callback when not signed in or offline. Returns true once
     * the player lookup has started, so true only means the request may be sent, not that the
     * claim succeeded. A null player shows an error toast only.
     */
    public boolean claimDailyReward(int day, ClaimCallback callback) {
        if (!isLoggedIn()) {
            showNotLoggedIn();
            return false;
        }
        if (!MarketActions.isNetworkAvailable(activity)) {
            return false;
        }

        activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
            @Override
            public void onPlayerResult(Player currentPlayer) {
                if (currentPlayer == null) {
                    showRequestError();
                } else {
                    requestClaimDay(day, callback);
                }
            }
        });
        return true;
    }

    /**
     * Same check sequence as checkDailyReward; the callback gets a signed day (see
     * handleDayResult) or null.
     */
    public void getCurrentDay(DayCallback callback) {
        if (!isLoggedIn()) {
            showNotLoggedIn();
            callback.onDayResult(null);
            return;
        }
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onDayResult(null);
            return;
        }

        activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
            @Override
            public void onPlayerResult(Player currentPlayer) {
                if (currentPlayer == null) {
                    showRequestError();
                    callback.onDayResult(null);
                } else {
                    requestCurrentDay(callback);
                }
            }
        });
    }

    /**
     * res is null on any error, otherwise the boolean the server returned.
     */
    public interface CheckCallback {
        void onCheckResult(Boolean res);
    }

    /**
     * Both arguments are null when the call fails.
     */
    public interface ClaimCallback {
        void onClaimResult(Boolean res, Integer claimedCoins);
    }

    /**
     * day is positive when today's reward is available, negative when it was already taken, and
     * null on error.
     */
    public interface DayCallback {
        void onDayResult(Integer day);
    }
}
