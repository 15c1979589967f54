// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (the real one does not run under Robolectric): reports go
// to the Android log instead of the Crashlytics backend.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        Log.e(TAG, "Non-fatal exception recorded", throwable);
    }

    /**
     * Written to the log at once; real Crashlytics keeps messages for the next report.
     */
    public void log(String message) {
        Log.i(TAG, message);
    }
}
