/*
 * Turns the static bonus table into a per-player view by combining it with saved progress.
 * buildBonuses reads finished levels and finished logo states from the repositories. It counts
 * logos and sums points per level with sumPointsByGroup, and writes them into the bonus at the
 * same list index. It then rewrites each position relative to the logos finished in earlier
 * levels.
 */
package com.solvenix.smoqgames24.logoquiz;

import app.game.MainActivity;
import app.zalrevo.LevelRepository;
import app.zalrevo.LogoState;
import app.zalrevo.LogoStateRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LogoSetup {



    public static List<LogoBonus> buildBonuses(MainActivity mainActivity) {

        List<LogoBonus> bonuses = LogoBonusTable.createBonuses();

        {
            Set<Integer> finishedLevels = new LevelRepository(mainActivity).getLevels();

            // The loop starts at 1 so the first bonus keeps the flagged value set by
            // LogoBonusTable. Bonus i is flagged when level i is in the finished set.
            for (int i = 1; i < bonuses.size(); i++) {
                LogoBonus lb = bonuses.get(i);
                lb.flagged = finishedLevels.contains(i);
            }
        }

        LogoStateRepository repository = new LogoStateRepository(mainActivity);
        List<LogoState> finishedStates = repository.getFinishedStates();

        // Counts finished logos per level; for example, states with levels 0, 0 and 2 give {0=2,
        // 2=1}.
        Map<Integer, Integer> finishedLogosByLevel = new HashMap<>();
        for (int i = 0; i < finishedStates.size(); i++) {
            LogoState fs = finishedStates.get(i);
            Integer levelCount = finishedLogosByLevel.get(fs.level);
            if (levelCount == null) {
                levelCount = 1;
            } else {
                levelCount++;
            }
            finishedLogosByLevel.put(fs.level, levelCount);
        }

        Map<Integer, Integer> finishedScoresByLevel = sumPointsByGroup(finishedStates);

        // Levels with no finished logos get 0 for both count and group. Levels at or beyond the
        // list size are never read.
        for (int i = 0; i < bonuses.size(); i++) {
            LogoBonus lb = bonuses.get(i);

            Integer number = finishedLogosByLevel.get(i);
            lb.count = number == null ? 0 : number;

            Integer score = finishedScoresByLevel.get(i);
            lb.group = score == null ? 0 : score;
        }

        // p is the running total of logos finished in lower-indexed levels. If p already reaches a
        // bonus's threshold, its position becomes 0; otherwise the remainder is kept. For example,
        // counts of 3 and then 4 leave bonus 2 with 14 - 7 = 7.
        int p = 0;
        for (int i = 0; i < bonuses.size(); i++) {
            LogoBonus lb = bonuses.get(i);

            if (lb.position <= p) {
                lb.position = 0;
            } else {
                lb.position -= p;
            }

            p += lb.count;
        }

        return bonuses;
    }

    /**
     * Sums the points field of each finished puzzle per level, looking each puzzle up by level
     * page and logo index. Two finished logos worth 10 and 20 in level 1 give {1=30}.
     */
    public static Map<Integer, Integer> sumPointsByGroup(List<LogoState> finishedStates) {
        Map<Integer, Integer> points = new HashMap<>();

        for (int i = 0; i < finishedStates.size(); i++) {
            LogoState fs = finishedStates.get(i);
            LogoPuzzle puzzle = TeamCatalog.getTeamPage(fs.level).get(fs.logo);

            Integer score = points.get(fs.level);
            if (score == null) {
                score = Integer.valueOf(puzzle.points);
            } else {
                score += puzzle.points;
            }
            points.put(fs.level, score);
        }

        return points;
    }
}
