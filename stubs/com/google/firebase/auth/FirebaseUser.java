// Stand-in for Firebase Auth's FirebaseUser: the signed-in user; uid and display name are the Play Games player's.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String displayName;

    FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** A fresh ID token on forceRefresh, else the current one; both name this user. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored here, and real ID tokens are signed JWTs.
        return Tasks.forResult(new GetTokenResult("token." + uid + "." + System.currentTimeMillis() / 1000));
    }
}
