/*
 * Keeps one process-wide ProPlayerClanResult describing the player's clan for pro player use.
 * updateFrom rebuilds it from a Clan by packing the badge into three longs and copying the two
 * name parts and the levels of upgrades 2 and 3, the PRO_EXP and PRO_POINTS upgrades. A null clan
 * clears the result.
 */
package com.solvenix.smoqgames24.clans;

import app.badge.BadgeFactory;
import app.badge.BadgeLongs;
import com.solvenix.smoqgames24.proPlayer.ProPlayerCloudFunDao;

public class ProPlayerClanHolder {
    /**
     * A single shared, mutable holder; every caller reads and writes the same result.
     */
    public static ProPlayerClanHolder instance = new ProPlayerClanHolder();
    private ProPlayerCloudFunDao.ProPlayerClanResult result;

    public void clear() {
        this.result = null;
    }

    public ProPlayerCloudFunDao.ProPlayerClanResult getResult() {
        return this.result;
    }

    public void setResult(ProPlayerCloudFunDao.ProPlayerClanResult result) {
        this.result = result;
    }


    /**
     * A fresh result object is built on each call, so a previously returned result is not changed
     * by it.
     */
    public void updateFrom(Clan clan) {
        if (clan == null) {
            this.result = null;
        } else {
            BadgeLongs badgeLongs = BadgeFactory.toStorageLongs(clan.badge);
            this.result = new ProPlayerCloudFunDao.ProPlayerClanResult();
            this.result.clanName1 = clan.name1;
            this.result.clanName2 = clan.name2;
            this.result.clanBadge1 = badgeLongs.part1;
            this.result.clanBadge2 = badgeLongs.part2;
            this.result.clanBadge3 = badgeLongs.part3;
            this.result.clanUpg2Lvl = clan.upgrade2Level;
            this.result.clanUpg3Lvl = clan.upgrade3Level;
        }
    }
}
