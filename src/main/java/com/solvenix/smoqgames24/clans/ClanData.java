/*
 * Mutable, accessor-free record of a clan, its current and previous opponent, and its members and
 * pro players; the fields are package-private, so only classes in this package can touch them
 * directly.
 */
package com.solvenix.smoqgames24.clans;

import androidx.annotation.Keep;

@Keep
public class ClanData {
    String clanId;
    String oppId;

    int open;
    int clanPoints;
    int elo;
    int name1;
    int name2;
    long badge1;
    long badge2;
    long badge3;
    long kit1;
    long kit2;
    int upgrade1Lvl;
    int upgrade2Lvl;
    int upgrade3Lvl;
    int upgrade4Lvl;

    String prevOppId;
    int prevOppName1;
    int prevOppName2;
    long prevOppBadge1;
    long prevOppBadge2;
    long prevOppBadge3;
    int prevGoalsOur;
    int prevGoalsOpp;

    int oppName1;
    int oppName2;
    long oppBadge1;
    long oppBadge2;
    long oppBadge3;

    int rank;
    int matchNum;
    /**
     * Both arrays stay null until assigned, and no length is enforced.
     */
    ClanMemberData[] members;
    ClanProPlayerData[] proPlayers;
}
