// Stand-in for Firebase Analytics' FirebaseAnalytics (the served firebase-analytics 24 needs firebase-common 23 and
// its Kotlin 2 closure, which the build does not take): events go to the Android log instead of Google Analytics.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Names and parameters are not checked against Analytics limits here.
     */
    public void logEvent(String name, Bundle params) {
        Log.v(TAG, "Logging event: name=" + name + ", params=" + params);
    }
}
