/*
 * Asks a cloud function whether this client version may continue and reports the answer through a
 * callback. checkVersion first checks the network, and if there is none it calls back at once with
 * null on the caller's thread; otherwise requestVersion sends the fixed version code to "sayHi"
 * and waits. The callback receives true when the server answers 1, false for any other integer,
 * and null when the request fails or returns nothing.
 */
package app.market;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import app.game.CloudFunctionsClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;

import java.util.HashMap;
import java.util.Map;

public class VersionChecker {
    public interface VersionCallback {
        /**
         * null means request failed.
         * Otherwise, a boolean indicating whether
         * the client is allowed to proceed.
         */
        void onResult(Boolean proceedAllowed);
    }


    public static void checkVersion(@NonNull Activity activity,
                                    final VersionCallback callback) {
        if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            requestVersion(activity, callback);
        }
    }

    private static void requestVersion(Activity activity, final VersionCallback callback) {
        int versionCode = 427;
        Map<String, Object> data = new HashMap<>();
        data.put("version", versionCode);
        CloudFunctionsClient cloudFunctionsClient= new CloudFunctionsClient();
        // The listener is tied to the activity, so Play services removes it when the activity
        // stops, and the callback then never runs.
        cloudFunctionsClient.callForInteger("sayHi", data)
                .addOnCompleteListener(activity, new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(@NonNull Task<Integer> task) {
                        if (!task.isSuccessful() || task.getResult() == null) {
                            Exception e = task.getException();
                            // The exception class and whether it is a FirebaseFunctionsException are logged;
                            // getException may be null when the task succeeded with a null result.
                            Log.i("zentrix", "Check version failed: " +
                                    (e == null ? null : e.getClass()) + (e instanceof FirebaseFunctionsException));
                            callback.onResult(null);
                        } else {
                            int x = task.getResult().intValue();
                            // Any value other than 1, for example 0 or 2, means the client may not
                            // proceed.
                            callback.onResult(x == 1);
                        }
                    }
                });
    }
}
