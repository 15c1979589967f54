// Stand-in for Firebase Auth's FirebaseUser: the signed-in user, whose uid comes from the Play Games player.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** A fresh ID token on forceRefresh, else the current one; both name this user. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("token." + uid + "." + System.currentTimeMillis() / 1000));
    }
}
