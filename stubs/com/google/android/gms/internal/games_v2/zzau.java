// Stand-in for Play Games Services v2's internal account value (its key string).
package com.google.android.gms.internal.games_v2;

public final class zzau {
    private final String key;

    public zzau(String key) {
        this.key = key;
    }

    public String zza() {
        return key;
    }
}
