/*
 * Task progress of one for each match of the configured type, or of any type when that type is
 * null. A null event, or a match of another type, counts zero.
 */
package app.objective;

import app.game.MainActivity;
import app.objectives.MatchEvent;

import com.solvenix.smoqgames24.proPlayer.ProPlayerTasks;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

public class MatchTypeCondition implements ProPlayerTasks.TaskProgressCalculator {

    private MatchType matchType;

    public MatchTypeCondition(MatchType matchType){
        this.matchType = matchType;
    }

    @Override
    public int calculateProgress(MainActivity context, MatchEvent matchEvent) {
        if (matchEvent!=null && (matchType==null || matchType == matchEvent.matchType)) {
            return 1;
        }
        return 0;
    }
}
