package com.solvenix.smoqgames24.clans;

/**
 * A clan member's pro player as the server sends it: the packed avatar longs, its points and
 * rating.
 */
public class ClanProPlayerItem {
    /**
     * Always read through getOvr, so it must be non-null for the rating column.
     */
    final ClanProPlayerData data;
    /**
     * The packed avatar longs are carried exactly as they were received.
     */
    final long colors;
    final long parts1;
    final long parts2;
    final long infos;
    final long points;

    public ClanProPlayerItem(ClanProPlayerData data, long colors, long parts1, long parts2, long infos, long points) {
        this.data = data;
        this.colors = colors;
        this.parts1 = parts1;
        this.parts2 = parts2;
        this.infos = infos;
        this.points = points;
    }

    public int getOvr() {
        return data.ovr;
    }
}
