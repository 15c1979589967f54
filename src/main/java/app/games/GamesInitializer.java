/*
 * Entry point that hands the app Context to zzby.zzc and keeps no state of its own.
 */
package app.games;

import android.content.Context;

import com.google.android.gms.internal.games_v2.zzal;
import com.google.android.gms.internal.games_v2.zzby;

@zzal
public final class GamesInitializer {
    @zzal
    public static void initialize(Context context) {
        zzby.zzc(context);
    }
}
