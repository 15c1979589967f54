/*
 * Turns one member record into a display item, converting the join and last-active values into
 * Date objects and the numeric role into a ClanRole.
 */
package com.solvenix.smoqgames24.clans;

import java.util.Date;

public class ClanMemberItem {
    String login;
    boolean isMe;
    String memberId;
    Date joinDate;
    ClanRole role;
    int donated;
    Date lastActiveDate;

    public ClanMemberItem(ClanMemberData cl) {
        login = cl.lgn;
        isMe = cl.me;
        memberId = cl.memberId;
        joinDate = new Date(cl.joinDate);
        role = ClanRole.getClanRoleFromNum(cl.role);
        donated = cl.donated;
        lastActiveDate = new Date(cl.lastActiveDate);
    }
}
