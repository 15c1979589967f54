/*
 * Holds one clan member's id, lgn, role number, donation total and dates.
 */
package com.solvenix.smoqgames24.clans;

import androidx.annotation.Keep;

@Keep
public class ClanMemberData {
    String memberId;
    String lgn;
    int role;
    boolean me;
    int donated;
    long lastActiveDate;
    long joinDate;
}
