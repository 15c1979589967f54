// Stand-in for Play Games Services v2's internal SDK state: the context given to PlayGamesSdk.initialize and the
// in-process "service": one local player, signed out at start, and the leaderboard scores kept in memory.
package com.google.android.gms.internal.games_v2;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;

import java.util.HashMap;
import java.util.Map;

public final class zzby {
    private static final zzby INSTANCE = new zzby();

    /** The one local player that the interactive sign-in signs in. */
    final PlayerEntity player = new PlayerEntity(new Player() {
        @Override public String getDisplayName() { return "Player"; }
        @Override public String getPlayerId() { return "g07271046516942358071"; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { }
    });
    final Map<String, Long> scores = new HashMap<>();
    Context context;
    boolean signedIn;

    private zzby() {
    }

    public static zzby zza() {
        return INSTANCE;
    }

    /** Checks that PlayGamesSdk.initialize ran, as the real SDK requires before any client. */
    public static void zzb() {
        if (INSTANCE.context == null) {
            throw new IllegalStateException("PlayGamesSdk.initialize() must be called before using Play Games Services.");
        }
    }

    /** A new application (a new process) starts signed out with no scores. */
    public static void zzc(Context context) {
        Context application = context.getApplicationContext();
        if (INSTANCE.context != application) {
            INSTANCE.signedIn = false;
            INSTANCE.scores.clear();
        }
        INSTANCE.context = application;
    }

    static ApiException signInRequired() {
        return new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
    }
}
