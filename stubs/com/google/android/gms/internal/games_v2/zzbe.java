// Stand-in for Play Games Services v2's internal sign-in state access (used by the sign-in client).
package com.google.android.gms.internal.games_v2;

public final class zzbe {
    final zzby sdk;

    private zzbe(zzby sdk) {
        this.sdk = sdk;
    }

    public static zzbe zza(zzby sdk) {
        return new zzbe(sdk);
    }
}
