// Stand-in for Play Games Services v2's internal service type (app/tasks copies).
package com.google.android.gms.internal.games_v2;

public interface zzan {
}
