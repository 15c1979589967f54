/*
 * Gives out Firestore and Cloud Functions clients, both bound to one secondary Firebase app named
 * "friendly". Each getter goes through the same synchronized getApp. On the first call, getApp
 * builds the app from the resource options with the project id set to that name. Later calls find
 * the app by name and reuse it.
 */
package app.invite;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;

/**
 * The Firestore and Cloud Functions clients of the Firebase app that friendly matches, trades and
 * clans use.
 */
public class FirebaseHelper {
    private static final String APP_NAME = "friendly";

    public static FirebaseFirestore getFirestore(Context context) {
        return FirebaseFirestore.getInstance(getApp(context));
    }

    public static FirebaseFunctions getFunctions(Context context) {
        // Callable functions are addressed in the europe-west2 region instead of the library's
        // default region.
        return FirebaseFunctions.getInstance(getApp(context), "europe-west2");
    }

    private static synchronized FirebaseApp getApp(Context context) {
        // Reusing a registered app is required: initializing a second app under the same name
        // throws IllegalStateException.
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
            if (APP_NAME.equals(app.getName())) {
                return app;
            }
        }
        FirebaseOptions options = new FirebaseOptions.Builder(FirebaseOptions.fromResource(context))
                .setProjectId(APP_NAME)
                .build();
        return FirebaseApp.initializeApp(context.getApplicationContext(), options, APP_NAME);
    }
}
