/*
 * Freezable, parcelable view that exposes a single integer level.
 */
package app.games;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface LevelInfo extends Freezable<LevelInfo>, Parcelable {

    int getLevel();
}
