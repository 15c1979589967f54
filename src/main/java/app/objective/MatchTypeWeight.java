package app.objective;

import app.game.MainActivity;
import app.objectives.MatchEvent;

import com.solvenix.smoqgames24.proPlayer.ProPlayerTasks;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

public class MatchTypeWeight implements ProPlayerTasks.TaskProgressCalculator {

    MatchType matchType;

    public MatchTypeWeight(MatchType matchType) {
        this.matchType = matchType;
    }

    @Override
    public int calculateProgress(MainActivity context, MatchEvent matchEvent) {
        // Progress is the goals scored rather than 1. A null matchType accepts every type, and a
        // null event gives 0.
        if (matchEvent != null && (matchType == null || matchType == matchEvent.matchType)) {
            return matchEvent.result.homeGoals;
        }
        return 0;
    }
}
