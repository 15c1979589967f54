/*
 * Read-only view of a player profile: ids and names, image locations, play time and experience,
 * visibility and friendship flags, the relationship, level, score info and a summary. It is
 * Freezable and Parcelable, so buffer-backed views can be frozen into stable copies and written to
 * a Parcel. @KeepName keeps the deprecated URL getter names through code shrinking.
 */
package app.games;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepName;

import com.google.android.gms.common.data.Freezable;
import app.players.Relationship;

public interface Player extends Freezable<Player>, Parcelable
{
    String getPlayerId();

    @KeepName
    @Deprecated
    String getBannerImageLandscapeUrl();

    @KeepName
    @Deprecated
    String getBannerImagePortraitUrl();

    String getDisplayName();

    @KeepName
    @Deprecated
    String getHiResImageUrl();

    @KeepName
    @Deprecated
    String getIconImageUrl();

    long getLastPlayedTime();

    @Deprecated
    long getLegacyTimestamp();

    String getNickname();

    ScoreEntity getScoreInfo();

    String getRealName();

    String getSocialProfile();

    String getTitle();

    @Deprecated
    int getLegacyRank();

    long getCurrentXp();

    boolean isRegistered();

    boolean isProfileVisible();

    boolean isFriend();

    Relationship getRelationship();

    Uri getIconImageUri();

    Uri getHiResImageUri();

    Uri getHiResUri();

    Uri getBannerUri();

    LevelInfo getLevelInfo();

    PlayerSummary getPlayerSummary();
}
