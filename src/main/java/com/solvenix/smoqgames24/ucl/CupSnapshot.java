/*
 * Holds a team id, a list of member ids and a map of results by match. All three are set in the
 * constructor and read through package-private fields.
 */
package com.solvenix.smoqgames24.ucl;

import java.util.List;
import java.util.Map;

public class CupSnapshot {
    int teamId;
    List<Integer> memberIds;
    Map<Integer, Integer> resultsByMatch;
    public CupSnapshot(int teamId, List<Integer> memberIds, Map<Integer, Integer> resultsByMatch) {
        this.teamId = teamId;
        this.memberIds = memberIds;
        this.resultsByMatch = resultsByMatch;
    }
}
