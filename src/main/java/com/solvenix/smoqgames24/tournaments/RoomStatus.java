/*
 * Pairs a room id with an int status, stored under the keys "r" and "s".
 */
package com.solvenix.smoqgames24.tournaments;

import androidx.annotation.Keep;

import com.google.firebase.database.PropertyName;

@Keep
public class RoomStatus {

    @PropertyName("r")
    public String room;

    @PropertyName("s")
    public int status;
}
