// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served): one per FirebaseApp, signed out at
// start; a Play Games credential signs in a user whose uid comes from the Play Games player.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.IdentityHashMap;
import java.util.Map;

public class FirebaseAuth {
    /** One per FirebaseApp instance (FirebaseApp.equals compares names only). */
    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new IdentityHashMap<>();

    private final FirebaseApp app;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app, auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Only Play Games credentials sign in here, unlike the real one, which also takes other
     * providers' credentials.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = PlayGamesAuthProvider.userOf(credential);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult() { });
    }
}
