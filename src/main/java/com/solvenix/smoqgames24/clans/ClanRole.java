/*
 * Links each clan role to its stored number and to the string resources for its name and
 * description.
 */
package com.solvenix.smoqgames24.clans;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

@Keep
public enum ClanRole {
    MEMBER(0, R.string.member, R.string.member_desc),
    CO_LEADER(2, R.string.coleader, R.string.coleader_desc),
    LEADER(3, R.string.leader, R.string.leader_desc);

    int num;
    int nameResId;
    int descResId;

    ClanRole(int num, int nameResId, int descResId) {
        this.num = num;
        this.nameResId = nameResId;
        this.descResId = descResId;
    }

    /**
     * Unknown numbers, including the unused 1, fall back to MEMBER, so this never returns null,
     * and getNum round-trips only for 0, 2 and 3.
     */
    public static ClanRole getClanRoleFromNum(int num) {
        switch (num) {
            case 0:
                return MEMBER;
            case 2:
                return CO_LEADER;
            case 3:
                return LEADER;
        }
        return MEMBER;
    }

    public int getDescResId() {
        return descResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getNum() {
        return num;
    }
}
