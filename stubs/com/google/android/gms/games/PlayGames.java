// Stand-in for Play Games Services v2's PlayGames: the client factories (in-process, no Play Games service).
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.internal.games_v2.zzay;
import com.google.android.gms.internal.games_v2.zzbe;
import com.google.android.gms.internal.games_v2.zzby;
import com.google.android.gms.internal.games_v2.zzcv;
import com.google.android.gms.internal.games_v2.zzdq;
import com.google.android.gms.internal.games_v2.zzem;

public final class PlayGames {
    private PlayGames() {
    }

    /**
     * The activity is ignored here, while Play Games Services builds each client for the given
     * activity.
     */
    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        zzby.zzb();
        return new zzcv(zzbe.zza(zzby.zza()), zzay.zza(zzby.zza()));
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        zzby.zzb();
        return new zzdq(zzay.zza(zzby.zza()));
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        zzby.zzb();
        return new zzem(zzay.zza(zzby.zza()));
    }
}
