/*
 * Contract for goal kinds: a MatchGoalType, a name, and createGoal building a Scene.
 */
package app.dots;

import android.content.Context;

import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import java.util.Random;

public interface GoalDefinition {
    MatchGoalType getGoalType();

    Scene createGoal(Context context, Random random, boolean isPlayer);

    String getName();
}
