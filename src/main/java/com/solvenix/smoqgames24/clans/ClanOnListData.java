/*
 * Holds one ranked row of the clan list: clan and leader ids, member count, elo, four upgrade
 * levels, and numeric name, kit and badge fields.
 */
package com.solvenix.smoqgames24.clans;

import androidx.annotation.Keep;

@Keep
public class ClanOnListData {
    int rank;
    String clanId;
    int name1;
    int name2;
    long kit1;
    long kit2;
    long badge1;
    long badge2;
    long badge3;
    int elo;
    String leaderId;
    int membersCount;
    int upgrade1Lvl;
    int upgrade2Lvl;
    int upgrade3Lvl;
    int upgrade4Lvl;
}
