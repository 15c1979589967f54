/*
 * Read-only view of a game's catalogue data: text fields, boolean flags, numeric status and
 * category codes, and image locations. It is Freezable, so a view backed by a data buffer can be
 * turned into a stable copy, and Parcelable, so it can be written to a Parcel. @KeepName keeps the
 * deprecated URL getter names from being renamed during code shrinking.
 */
package app.games;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepName;

import com.google.android.gms.common.data.Freezable;

public interface GameEntity extends Freezable<GameEntity>, Parcelable {

    String getAchievementsUri();

    String getDescription();

    @KeepName
    @Deprecated
    String getFeaturedImageUrl();

    String getGameId();

    @KeepName
    @Deprecated
    String getHiResImageUrl();

    @KeepName
    @Deprecated
    String getIconImageUrl();

    String getDeveloperName();

    String getLegacyName();

    String getPlayerCount();

    String getSubtitle();

    String getThemeColor();

    boolean isAvailable();

    @Deprecated
    boolean isEnabledLegacy();

    boolean isFeatured();

    @Deprecated
    boolean isVisible();

    boolean isHidden();

    boolean isInstalled();

    boolean isMuted();

    boolean isPlayable();

    int getPlayerStatus();

    int getCategory();

    Uri getIconImageUri();

    Uri getHiResImageUri();

    Uri getBannerUri();

    boolean isLocked();
}
