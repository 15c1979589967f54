// Stand-in for Play Games Services v2's PlayersClient implementation: the local player once signed in.
package com.google.android.gms.internal.games_v2;

import android.content.Intent;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzem implements PlayersClient {
    private final zzay service;

    public zzem(zzay service) {
        this.service = service;
    }

    @Override
    public Task<Player> getCurrentPlayer() {
        if (!service.sdk.signedIn) {
            return Tasks.forException(zzby.signInRequired());
        }
        // Gives zzby's fixed in-memory player, while the real client loads the signed-in player
        // from Play Games services.
        return Tasks.forResult(service.sdk.player);
    }

    @Override
    public Task<Intent> getPlayerSearchIntent() {
        if (!service.sdk.signedIn) {
            return Tasks.forException(zzby.signInRequired());
        }
        return Tasks.forResult(new Intent("com.google.android.gms.games.PLAYER_SEARCH"));
    }
}
