// Stand-in for Play Games Services v2's internal client type made by a zzak factory (app/tasks copies).
package com.google.android.gms.internal.games_v2;

public interface zzaj {
}
