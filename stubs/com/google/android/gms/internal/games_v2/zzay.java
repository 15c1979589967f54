// Stand-in for Play Games Services v2's internal service connection (used by every client).
package com.google.android.gms.internal.games_v2;

public final class zzay {
    final zzby sdk;

    private zzay(zzby sdk) {
        this.sdk = sdk;
    }

    public static zzay zza(zzby sdk) {
        return new zzay(sdk);
    }
}
