/*
 * Returns the Firestore client of a secondary Firebase app named "champions". On first use it
 * creates that app from the options in the app's resources, with the project id replaced by the
 * same name. Later calls find the app by name and reuse it.
 */
package app.champions;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The Firestore client of the Firebase app that champions matches use.
 */
public class FirebaseSetup {
    private static final String APP_NAME = "champions";

    public static FirebaseFirestore getFirestoreFor(Context context) {
        return FirebaseFirestore.getInstance(getApp(context));
    }

    private static synchronized FirebaseApp getApp(Context context) {
        // Finding the existing app first matters, because initializeApp throws
        // IllegalStateException for a name already in use; synchronized keeps two threads from
        // both creating it.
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
