/*
 * Gets the current server time as a Long. If no network is available, the callback gets null at
 * once. Otherwise it calls the cloud function "getCurrentDate" with an empty map and, on
 * completion, passes the "res" value. A failed call is logged and reported as null.
 */
package calendar;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import app.game.CloudFunctionsClient;

import app.market.MarketActions;

import java.util.HashMap;
import java.util.Map;

public class ServerDateFetcher {

    public interface DateCallback {
        void onDateReceived(Long serverTimeOpt);
    }

    public static void fetchDate(Activity activity, DateCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onDateReceived(null);
        } else {
            requestServerDate(activity, callback);
        }
    }

    private static void requestServerDate(Activity activity, DateCallback callback) {
        CloudFunctionsClient cloudFunctionsClient = new CloudFunctionsClient();

        Map<String, Object> data = new HashMap<>();

        Task<Map<String, Object>> task = cloudFunctionsClient.call("getCurrentDate", data);

        // The listener is registered with the activity, so the Tasks API removes it when the
        // activity stops.
        task.addOnCompleteListener(activity, task1 -> {
            Long serverTimeOpt = null;
            if (task1.isSuccessful()) {
                Map<String, Object> result = task1.getResult();
                // If "res" is missing, null is passed on, the same as a failure.
                serverTimeOpt = (Long) result.get("res");
            } else {
                Log.e("smok", task1.getException().toString());
            }
            callback.onDateReceived(serverTimeOpt);
        });
    }

}
