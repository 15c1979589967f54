/*
 * Firestore-mapped entry for one minute of a match; toObject needs the empty constructor.
 */
package com.solvenix.smoqgames24.simulationfirebase.model;

import androidx.annotation.Keep;

@Keep
public class MatchMinute {
    public int minute;
    public boolean forFirstTeam;
    public int type;
    public String pos;
    public int cardId;

    public MatchMinute() {
    }

}
