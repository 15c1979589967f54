// Stand-in for Play Games Services v2's internal client factory (app/tasks copies).
package com.google.android.gms.internal.games_v2;

public abstract class zzak {
    public abstract zzaj zza();
}
