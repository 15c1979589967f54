/*
 * Holds the data for a recorded goal scene and checks it when it is built. Both dot lists pass
 * through MatchGoalRegistry.validateHomeNumbers. The constructor throws if the home list of
 * unneeded dots holds the scorer or assistant number, or if those two numbers are equal.
 * createGoal hands the scenario to GoalLoader, which reads the asset named after name and adds
 * firstPaths and secondPaths as straight-line curves.
 */
package app.dots;

import android.content.Context;

import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import java.util.List;
import java.util.Random;

public class DotsScenario implements GoalDefinition {

    MatchGoalType goalType;
    String name;
    List<Integer> homeDots, awayDots;
    int scorerNumber, assistantNumber;
    List<PathSegment> firstPaths, secondPaths;
    boolean mirrored;
    public int frameCount;
    public List<Keyframe> keyframes;
    List<Integer> unnecessaryDotsHome, unnecessaryDotsAway;

    /**
     * The fields are assigned before the checks, and a failing check throws a RuntimeException
     * whose message ends with the scenario name. If unnecessaryDotsHome is null, the contains call
     * throws a NullPointerException instead.
     */
    public DotsScenario(MatchGoalType goalType, String name, List<Integer> homeDots, List<Integer> awayDots, int scorerNumber, int assistantNumber, List<PathSegment> firstPaths,
                        List<PathSegment> secondPaths, boolean mirrored, int frameCount, List<Keyframe> keyframes, List<Integer> unnecessaryDotsHome, List<Integer> unnecessaryDotsAway) {
        this.goalType = goalType;
        this.name = name;
        this.homeDots = homeDots;
        this.awayDots = awayDots;
        this.scorerNumber = scorerNumber;
        this.assistantNumber = assistantNumber;
        this.firstPaths = firstPaths;
        this.secondPaths = secondPaths;
        this.mirrored = mirrored;
        this.frameCount = frameCount;
        this.keyframes = keyframes;
        this.unnecessaryDotsHome = unnecessaryDotsHome;
        this.unnecessaryDotsAway = unnecessaryDotsAway;

        MatchGoalRegistry.validateHomeNumbers(name, homeDots);
        MatchGoalRegistry.validateHomeNumbers(name, awayDots);

        if (unnecessaryDotsHome.contains(scorerNumber) || unnecessaryDotsHome.contains(assistantNumber)) {
            throw new RuntimeException("unnecessaryDotsHome contains scorerNumber or assistantNumber "+name);
        }

        if (scorerNumber == assistantNumber) {
            throw new RuntimeException("scorerNumber ==assistantNumber "+name);
        }
    }

    @Override
    public MatchGoalType getGoalType() {
        return goalType;
    }

    @Override
    public Scene createGoal(Context context, Random random, boolean isPlayer) {
        return GoalLoader.createMatch(context, this, isPlayer);
    }

    @Override
    public String getName() {
        return name;
    }

}
