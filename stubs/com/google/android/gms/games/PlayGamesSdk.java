// Stand-in for Play Games Services v2's PlayGamesSdk (play-services-games-v2 is not served).
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.internal.games_v2.zzby;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
        zzby.zzc(context);
    }
}
