/*
 * Holds a member id with four long fields, points and ovr.
 */
package com.solvenix.smoqgames24.clans;

import androidx.annotation.Keep;

@Keep
public class ClanProPlayerData {
    long colorsLong;
    long infosLong;
    long partsLong1;
    long partsLong2;
    String memberId;
    long points;
    int ovr;
}
