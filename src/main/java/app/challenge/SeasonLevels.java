/*
 * Builds a new list of three season levels on each call: the first unlocked with no requirement,
 * the second needing 5 challenges and the third 14. LevelsPage then reduces those numbers by
 * progress on earlier levels.
 */
package app.challenge;

import java.util.ArrayList;
import java.util.List;

public class SeasonLevels {


    public static List<SeasonLevel> createLevels() {

        List<SeasonLevel> levels = new ArrayList<>();

        SeasonLevel level1 = new SeasonLevel();
        level1.unlocked = true;
        levels.add(level1);

        SeasonLevel level2 = new SeasonLevel();
        level2.requiredChallenges = 5;
        levels.add(level2);

        SeasonLevel level3 = new SeasonLevel();
        level3.requiredChallenges = 14;
        levels.add(level3);

        return levels;
    }
}
