package com.solvenix.smoqgames24.tournaments;

import androidx.annotation.Keep;

import annotations.FieldName;

/**
 * Short stored keys: r is the room and s is its status code.
 */
@Keep
public class RoomStatus {

    @FieldName("r")
    public String room;

    @FieldName("s")
    public int status;
}
