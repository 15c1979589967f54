/*
 * Asks the checkLightingRound cloud function whether a lighting round is running, and hands the
 * decoded LightingRoundResult, or null, to a ResultCallback. checkRound tests the network first
 * and only then calls callCheckRound. The completion listener there is registered against the
 * activity, so Play services drops it when that activity stops, and it passes the task on to
 * handleResponse.
 */
package com.solvenix.smoqgames24.lighting;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.game.CloudFunctionsClient;
import app.game.PlayerPrefs;
import app.market.MarketActions;
import app.util.MapConverter;

import java.util.HashMap;
import java.util.Map;

public class LightingRoundChecker {

    private Activity activity;

    private CloudFunctionsClient functions;


    public LightingRoundChecker(Activity activity, PlayerPrefs playerPrefs) {
        this.activity = activity;
        functions = new CloudFunctionsClient();
    }


    private void callCheckRound(final ResultCallback callback) {

        Map<String, Object> data = new HashMap<>();
        data.put("system", 0);
        data.put("version", 427);

        Task<Map<String, Object>> task = functions.call("checkLightingRound", data);
        task.addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                handleResponse(callback, task);
            }
        });
    }


    /**
     * Null reaches the callback whenever the task failed. On success, the "res" entry of the
     * returned map is converted by MapConverter into a LightingRoundResult.
     */
    private static void handleResponse(ResultCallback callback, Task<Map<String, Object>> task) {
        LightingRoundResult result = null;
        if (task.isSuccessful()) {
            Map obj = (Map) task.getResult().get("res");
            result = MapConverter.fromMap(obj, LightingRoundResult.class);
        }
        callback.onResult(result);
    }

    /**
     * With no network the callback runs at once with null, the same value a failed call gives, so
     * callers cannot tell the two cases apart.
     */
    public void checkRound(final ResultCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            callCheckRound(callback);

        }

    }

    public interface ResultCallback {
        void onResult(LightingRoundResult result);
    }
}
