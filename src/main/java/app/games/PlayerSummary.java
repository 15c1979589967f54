/*
 * Freezable, parcelable view of a player's rank plus icon, name and title labels.
 */
package app.games;

import android.os.Parcelable;

import com.google.android.gms.common.data.Freezable;

public interface PlayerSummary extends Freezable<PlayerSummary>, Parcelable
{
    int getRank();
    String getNameLabel();
    String getIconLabel();
    String getTitleLabel();
}
