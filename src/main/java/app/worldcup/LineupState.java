/*
 * Holds a team id with its player list and per-player score map, set once by the constructor and
 * readable within the package.
 */
package app.worldcup;

import java.util.List;
import java.util.Map;

public class LineupState {
    int teamId;
    List<Integer> players;
    Map<Integer, Integer> scores;
    public LineupState(int teamId, List<Integer> players, Map<Integer, Integer> scores) {
        this.teamId = teamId;
        this.players = players;
        this.scores = scores;
    }
}
