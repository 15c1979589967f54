/*
 * Task progress that counts one for every match event, whatever its type or result, even a null
 * one.
 */
package app.objective;

import app.game.MainActivity;
import app.objectives.MatchEvent;

import com.solvenix.smoqgames24.proPlayer.ProPlayerTasks;

public class AnyMatchCondition implements ProPlayerTasks.TaskProgressCalculator {

    @Override
    public int calculateProgress(MainActivity context, MatchEvent matchEvent) {
        return 1;
    }
}
