// Stand-in for Play Games Services v2's PlayerEntity: a Parcelable Player (the player search returns a list of them).
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayerEntity implements Player {
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
        @Override
        public PlayerEntity createFromParcel(Parcel in) {
            return new PlayerEntity(in.readString(), in.readString());
        }

        @Override
        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };

    private final String playerId;
    private final String displayName;

    public PlayerEntity(Player player) {
        this(player.getPlayerId(), player.getDisplayName());
    }

    PlayerEntity(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeString(displayName);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Player && playerId.equals(((Player) other).getPlayerId());
    }

    @Override
    public int hashCode() {
        return playerId.hashCode();
    }
}
