/*
 * Holds one clan's state as the client sees it: id, open flag, two name parts, badge and kit, a
 * role-sorted member list, four upgrade levels, points, elo, rank, pro players keyed by member id,
 * and the current and previous opponent. The ClanData constructor unpacks stored long values into
 * badge and kit objects through the factories and builds the member and pro player collections.
 * The copy constructor gives the copy new badge, kit, list and map containers. copyFrom only
 * rebinds references, so both objects share them afterwards. getLeaderRole and getLeaderProPlayer
 * both look up the member flagged isMe.
 */
package com.solvenix.smoqgames24.clans;

import app.badge.BadgeFactory;
import app.kit.KitFactory;
import com.solvenix.smoqgames24.badgecreator.CustomBadge;
import com.solvenix.smoqgames24.kitcreator.CustomKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Clan {

    String id;
    int open;
    CustomBadge badge;
    CustomKit kit;
    int name1;
    int name2;
    List<ClanMemberItem> members;
    int upgrade1Level;
    int upgrade2Level;
    int upgrade3Level;
    int upgrade4Level;
    int clanPoints;
    int elo;
    int rank;
    Map<String, ClanProPlayerItem> proPlayers;
    String oppId;
    int matchNum;
    String oppName;
    CustomBadge oppBadge;
    int prevGoalsOur;
    int prevGoalsOpp;
    String prevOppId;
    String prevOppName;
    CustomBadge prevOppBadge;

    /**
     * Only badge and kit are set here; members and proPlayers stay null, so this instance must not
     * reach the member lookups or the copy constructor, which iterate or copy them.
     */
    public Clan(CustomBadge customBadge, CustomKit customKit) {
        this.badge = customBadge;
        this.kit = customKit;
    }

    public Clan(ClanData clanData) {
        this.id = clanData.clanId;
        this.open = clanData.open;

        this.name1 = clanData.name1;
        this.name2 = clanData.name2;
        this.badge = BadgeFactory.fromLongs(clanData.badge1, clanData.badge2, clanData.badge3);
        this.kit = KitFactory.kitFromLongs(clanData.kit1, clanData.kit2);
        // buildMembers iterates the array without a null check, so clanData.members must be
        // non-null, while a null proPlayers array just yields an empty map.
        this.members = buildMembers(clanData.members);
        this.upgrade1Level = clanData.upgrade1Lvl;
        this.upgrade2Level = clanData.upgrade2Lvl;
        this.upgrade3Level = clanData.upgrade3Lvl;
        this.upgrade4Level = clanData.upgrade4Lvl;
        this.clanPoints = clanData.clanPoints;
        this.proPlayers = buildProPlayers(clanData.proPlayers);

        this.elo = clanData.elo;
        this.rank = clanData.rank;

        this.oppId = clanData.oppId;
        // Opponent names are composed from two parts through ClanHelper, the same way getName
        // builds this clan's own name.
        this.oppName = ClanHelper.getClanName(clanData.oppName1, clanData.oppName2);
        this.oppBadge = BadgeFactory.fromLongs(clanData.oppBadge1, clanData.oppBadge2, clanData.oppBadge3);
        this.matchNum = clanData.matchNum;

        this.prevOppId = clanData.prevOppId;
        this.prevOppName = ClanHelper.getClanName(clanData.prevOppName1, clanData.prevOppName2);
        this.prevOppBadge = BadgeFactory.fromLongs(clanData.prevOppBadge1, clanData.prevOppBadge2, clanData.prevOppBadge3);
        this.prevGoalsOur = clanData.prevGoalsOur;
        this.prevGoalsOpp = clanData.prevGoalsOpp;
    }

    /**
     * Badges and kit are copied through their copy constructors, so edits to them on one Clan do
     * not show on the other; scalars and strings are plain assignments.
     */
    public Clan(Clan clan) {

        this.id = clan.id;
        this.open = clan.open;
        this.badge = new CustomBadge(clan.badge);
        this.kit = new CustomKit(clan.kit);

        // Shallow copy: the member items and pro player items themselves are shared with the source.
        this.members = new ArrayList<>(clan.members);
        this.proPlayers = new HashMap<>(clan.proPlayers);
        this.name1 = clan.name1;
        this.name2 = clan.name2;
        this.upgrade1Level = clan.upgrade1Level;
        this.upgrade2Level = clan.upgrade2Level;
        this.upgrade3Level = clan.upgrade3Level;
        this.upgrade4Level = clan.upgrade4Level;
        this.clanPoints = clan.clanPoints;
        this.elo = clan.elo;
        this.rank = clan.rank;

        this.oppId = clan.oppId;
        this.oppName = clan.oppName;
        this.oppBadge = new CustomBadge(clan.oppBadge);
        this.matchNum = clan.matchNum;

        this.prevOppId = clan.prevOppId;
        this.prevOppName = clan.prevOppName;
        this.prevOppBadge = new CustomBadge(clan.prevOppBadge);
        this.prevGoalsOur = clan.prevGoalsOur;
        this.prevGoalsOpp = clan.prevGoalsOpp;
    }

    /**
     * Wraps each record in a ClanMemberItem, then sorts by descending role ordinal, so roles
     * declared later in ClanRole come first. For ordinals 0, 2, 1 the result is 2, 1, 0.
     * Collections.sort is stable, so members with equal roles keep their order from the data.
     */
    private List<ClanMemberItem> buildMembers(ClanMemberData[] clanMemberDatas) {
        List<ClanMemberItem> members = new ArrayList<>();
        for (ClanMemberData clanMemberData : clanMemberDatas) {
            ClanMemberItem member = new ClanMemberItem(clanMemberData);
            members.add(member);
        }
        Collections.sort(members, new Comparator<ClanMemberItem>() {
            @Override
            public int compare(ClanMemberItem o1, ClanMemberItem o2) {
                return -Integer.compare(o1.role.ordinal(), o2.role.ordinal());
            }
        });
        return members;
    }

    /**
     * Each entry is keyed by data.memberId, so a repeated memberId keeps only the last record for
     * that id.
     */
    private Map<String, ClanProPlayerItem> buildProPlayers(ClanProPlayerData[] clanProPlayerDatas) {

        Map<String, ClanProPlayerItem> proPlayerItems = new HashMap<>();
        if (clanProPlayerDatas != null) {
            for (ClanProPlayerData data : clanProPlayerDatas) {
                ClanProPlayerItem pro = new ClanProPlayerItem(data, data.colorsLong, data.partsLong1, data.partsLong2, data.infosLong, data.points);
                proPlayerItems.put(data.memberId, pro);
            }
        }
        return proPlayerItems;
    }

    /**
     * Unlike the copy constructor, this shares the badge, kit, member list and pro player map with
     * the source, so later changes to any of them through either Clan show in both.
     */
    public void copyFrom(Clan clan) {
        this.id = clan.id;
        this.open = clan.open;

        this.name1 = clan.name1;
        this.name2 = clan.name2;
        this.badge = clan.badge;
        this.kit = clan.kit;
        this.members = clan.members;
        this.upgrade1Level = clan.upgrade1Level;
        this.upgrade2Level = clan.upgrade2Level;
        this.upgrade3Level = clan.upgrade3Level;
        this.upgrade4Level = clan.upgrade4Level;
        this.clanPoints = clan.clanPoints;
        this.elo = clan.elo;
        this.rank = clan.rank;
        this.proPlayers = clan.proPlayers;

        this.oppId = clan.oppId;
        this.oppName = clan.oppName;
        this.oppBadge = clan.oppBadge;
        this.matchNum = clan.matchNum;

        this.prevOppId = clan.prevOppId;
        this.prevOppName = clan.prevOppName;
        this.prevOppBadge = clan.prevOppBadge;
        this.prevGoalsOur = clan.prevGoalsOur;
        this.prevGoalsOpp = clan.prevGoalsOpp;
    }

    /**
     * Scans every member and keeps the pro player of the last isMe match. It returns null when no
     * member is flagged isMe or when proPlayers holds no entry for that member id.
     */
    public ClanProPlayerItem getLeaderProPlayer() {
        ClanProPlayerItem p = null;
        for (ClanMemberItem clanMemberItem : this.members) {
            if (clanMemberItem.isMe) {
                p = this.proPlayers.get(clanMemberItem.memberId);
            }
        }
        return p;
    }

    /**
     * Returns the role of the first member flagged isMe and falls back to MEMBER when none is
     * flagged, so callers that check for LEADER or CO_LEADER deny rights in that case.
     */
    public ClanRole getLeaderRole() {
        for (ClanMemberItem clanMemberItem : this.members) {
            if (clanMemberItem.isMe) {
                return clanMemberItem.role;
            }
        }
        return ClanRole.MEMBER;
    }

    public String getName() {
        return ClanHelper.getClanName(this.name1, this.name2);
    }
}
