/*
 * Flattens one clan list entry into a display item. The two name indices become a name through
 * ClanHelper, and the three badge longs and two kit longs are rebuilt into objects. The remaining
 * counts, levels, rank and elo are copied as they are.
 */
package com.solvenix.smoqgames24.clans;

import app.badge.BadgeFactory;
import app.kit.KitFactory;
import com.solvenix.smoqgames24.badgecreator.CustomBadge;
import com.solvenix.smoqgames24.kitcreator.CustomKit;

public class ClanListItem {
    String clanId;
    String clanName;
    CustomBadge badge;
    CustomKit kit;
    int membersCount;
    String leaderId;
    int maxMembers;
    int upgrade1Level;
    int upgrade2Level;
    int upgrade3Level;
    int upgrade4Level;
    int rank;
    int elo;

    public ClanListItem(ClanOnListData cl) {
        clanId = cl.clanId;
        clanName = ClanHelper.getClanName(cl.name1, cl.name2);
        badge = BadgeFactory.fromLongs(cl.badge1, cl.badge2, cl.badge3);
        kit = KitFactory.kitFromLongs(cl.kit1, cl.kit2);
        membersCount = cl.membersCount;
        leaderId = cl.leaderId;
        // Fixed here rather than read from the list data.
        maxMembers = 99;
        upgrade1Level = cl.upgrade1Lvl;
        upgrade2Level = cl.upgrade2Lvl;
        upgrade3Level = cl.upgrade3Lvl;
        upgrade4Level = cl.upgrade4Lvl;
        rank = cl.rank;
        elo = cl.elo;
    }
}
