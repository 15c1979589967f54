// Stand-in for Play Games Services v2's GamesSignInClient implementation: the interactive sign-in signs in the
// local player; the server auth code names that player, "4/<player id>/<display name>" (the Firebase Auth stand-in reads it).
package com.google.android.gms.internal.games_v2;

import android.net.Uri;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzcv implements GamesSignInClient {
    private final zzbe signIn;
    private final zzay service;

    public zzcv(zzbe signIn, zzay service) {
        this.signIn = signIn;
        this.service = service;
    }

    @Override
    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(signIn.sdk.signedIn ? AuthenticationResult.zza : AuthenticationResult.zzb);
    }

    /**
     * Sign-in here succeeds at once without any UI, unlike the real one, which can be cancelled or
     * fail.
     */
    @Override
    public Task<AuthenticationResult> signIn() {
        signIn.sdk.signedIn = true;
        return Tasks.forResult(AuthenticationResult.zza);
    }

    @Override
    public Task<String> requestServerSideAccess(String serverClientId, boolean forceRefreshToken) {
        if (!service.sdk.signedIn) {
            return Tasks.forException(zzby.signInRequired());
        }
        return Tasks.forResult("4/" + service.sdk.player.getPlayerId() + "/" + Uri.encode(service.sdk.player.getDisplayName()));
    }
}
