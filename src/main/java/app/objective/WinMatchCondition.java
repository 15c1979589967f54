/*
 * Task progress of one for each match that the home side wins. Matches are limited to the
 * configured type unless that type is null; null events, other types and results that are not home
 * wins count zero.
 */
package app.objective;

import app.game.MainActivity;
import app.objectives.MatchEvent;

import com.solvenix.smoqgames24.proPlayer.ProPlayerTasks;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

public class WinMatchCondition implements ProPlayerTasks.TaskProgressCalculator {

    private MatchType matchType;

    public WinMatchCondition(MatchType matchType){
        this.matchType = matchType;
    }

    @Override
    public int calculateProgress(MainActivity context, MatchEvent matchEvent) {
        if (matchEvent!=null && (matchType==null || matchType == matchEvent.matchType)) {
           // Only the event is null-checked, so its result must be non-null here.
           if (matchEvent.result.isHomeWinning()) {
               return 1;
           }
        }
        return 0;
    }
}
