/*
 * Static factories for sign-in, leaderboard and player clients. Each method calls zzby.zzb() first
 * and only then reads zzby.zza() to build its client, so all three keep that call order. The
 * sign-in client combines the results of zzbe.zza and zzay.zza, while the other two take only
 * zzay.zza. Every call creates a new client object.
 */
package app.games;

import android.app.Activity;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.internal.games_v2.zzal;
import com.google.android.gms.internal.games_v2.zzay;
import com.google.android.gms.internal.games_v2.zzbe;
import com.google.android.gms.internal.games_v2.zzby;
import com.google.android.gms.internal.games_v2.zzcv;
import com.google.android.gms.internal.games_v2.zzdq;
import com.google.android.gms.internal.games_v2.zzem;

@zzal
public final class Games {
    @zzal
    public static GamesSignInClient getAuthClient(Activity activity) {
        zzby.zzb();
        return new zzcv(zzbe.zza(zzby.zza()), zzay.zza(zzby.zza()));
    }
    
    @zzal
    public static LeaderboardsClient getLeaderboardClient(Activity activity) {
        zzby.zzb();
        return new zzdq(zzay.zza(zzby.zza()));
    }
    
    @zzal
    public static PlayersClient getPlayerClient(Activity activity) {
        zzby.zzb();
        return new zzem(zzay.zza(zzby.zza()));
    }
}
