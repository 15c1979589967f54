/*
 * Turns one finished match into per-player stat changes and adds them to the SQLite stats through
 * StatsStore. The eleven lineup slots seed one PlayerStats per player, keyed by a stat id.
 * Home-side events from the timeline then add goals and cards to those entries, and all entries
 * are saved in one call. PlayerStats fields stand in for stat columns: defending holds the id,
 * physical goals, pace yellows, passing reds and shooting goals conceded.
 */
package app.game;

import android.util.Log;

import app.draft.Lineup;
import app.pack.PackOverrides;
import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MatchStatsRecorder {
    private StatsStore store;
    private MainActivity match;

    public MatchStatsRecorder(MainActivity match) {
        this.match = match;
        store = new StatsStore(match);
    }

    /**
     * Used for a player with no inventory id: it falls back to the count of the game engine's
     * entry for that card. A result of 0 means no id was found, and the player is skipped.
     */
    private int findPlayerStatId(int id) {
        PackOverrides po = match.getAppComponent().getGameEngine().findEntryByCard(id);
        return po != null ? po.count : 0;
    }

    /**
     * Returns null when the id has no row yet, which is the case until a match with that player
     * has been saved.
     */
    public PlayerStats getStats(int id) {
        Map<Integer, PlayerStats> stats = store.loadStats(Arrays.asList(id));
        if (stats.containsKey(id)) {
            return stats.get(id);
        } else {
            return null;
        }
    }

    public void recordMatch(Lineup lineup, MatchResult result) {
        Map<Integer, PlayerStats> changes = new HashMap<>();

        for (int i = 0; i < 11; ++i) {
            int statId = lineup.getPlayerAt(i).getInventoryId();
            if (statId == 0) {
                statId = findPlayerStatId(lineup.getPlayerAt(i).getId());
            }
            // Two slots that resolve to the same id share one map entry, and the later slot's
            // object replaces the earlier one.
            if (statId != 0) {
                PlayerStats stats = new PlayerStats();
                stats.defending = statId;
                // the last lineup slot is credited with the goals conceded
                if (i == 10) {
                    stats.shooting = result.awayGoals;
                }
                changes.put(statId, stats);
            }
        }
        for (MatchPeriod mp : result.timeline) {
            for (MatchEvent ev : mp.events) {
                if (ev.home && ev.primaryPlayer != null) {
                    int statId = ev.primaryPlayer.getInventoryId();
                    if (statId == 0) {
                        statId = findPlayerStatId(ev.primaryPlayer.getId());
                    }
                    // Events for players outside the starting eleven, or whose id resolved to 0,
                    // find no entry here and are logged and skipped.
                    PlayerStats stats = changes.get(statId);
                    if (stats == null) {
                        Log.w("smok", "Event player not found, player:" + statId);
                        continue;
                    }
                    switch (ev.type) {
                        case GOAL:
                            stats.physical++;
                            break;
                        case YELLOW_CARD:
                            // Example: two yellows for one player give pace 2 and passing 1. A
                            // third yellow would give pace 3 and leave passing at 1.
                            stats.pace++;
                            // a second yellow card also counts as a red one
                            if (stats.pace == 2) {
                                stats.passing++;
                            }
                            break;
                        case RED_CARD:
                            stats.passing++;
                            break;
                    }
                }
            }
        }

        StatsStore statsStore = new StatsStore(match);
        statsStore.saveStats(new ArrayList<>(changes.values()));
    }
}
