// Stand-in for Play Games Services v2's Player (the members the code calls).
package com.google.android.gms.games;

import android.os.Parcelable;

public interface Player extends Parcelable {
    String getDisplayName();

    String getPlayerId();
}
