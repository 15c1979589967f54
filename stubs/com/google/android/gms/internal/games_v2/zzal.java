// Stand-in for Play Games Services v2's internal marker annotation (used by the app/games copies).
package com.google.android.gms.internal.games_v2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface zzal {
}
