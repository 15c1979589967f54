/*
 * Bundles a team id, its player ids and a map of slot levels, keeping the given list and map as
 * passed.
 */
package tournament;

import java.util.List;
import java.util.Map;

public class SquadSnapshot {
    int teamId;
    List<Integer> playerIds;
    Map<Integer, Integer> slotLevels;

    public SquadSnapshot(int teamId, List<Integer> playerIds, Map<Integer, Integer> slotLevels) {
        this.teamId = teamId;
        this.playerIds = playerIds;
        this.slotLevels = slotLevels;

    }

}
