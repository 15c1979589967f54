/*
 * Combines the static catalog with stored progress to build the level list the screens show. It
 * marks opened levels from ProgressStore and counts stored challenge records per level from
 * ChallengeStore. It then rewrites each position from a cumulative threshold into the number of
 * challenges still missing. Each call reads the stores again and builds new objects.
 */
package app.lanlera;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;

import app.game.MainActivity;
import app.progress.ChallengeRecord;
import app.progress.ChallengeStore;
import app.progress.ProgressStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LevelLoader {

    public static List<LogoBonus> loadLevels(MainActivity activity) {
        List<LogoBonus> levels = LevelCatalog.createLevels();

        Set<Integer> solvedGroups = new ProgressStore(activity).getUnlocked();

        // Starts at 1, so level 0 keeps the flagged value from the catalog whatever the store
        // holds.
        for (int i = 1; i < levels.size(); i++) {
            levels.get(i).flagged = solvedGroups.contains(i);
        }

        List<ChallengeRecord> entries = new ChallengeStore(activity).getAll();

        Map<Integer, Integer> groupScores = new HashMap<>();
        // Tallies records by group, e.g. three records with group 2 give level 2 a count of 3.
        for (int i = 0; i < entries.size(); i++) {
            ChallengeRecord e = entries.get(i);
            Integer score = groupScores.get(e.group);
            score = score == null ? 1 : score + 1;
            groupScores.put(e.group, score);
        }

        // countByLevel tallies by the same group key.
        Map<Integer, Integer> map = countByLevel(entries);

        for (int i = 0; i < levels.size(); i++) {
            LogoBonus logoBonus = levels.get(i);

            Integer integer = groupScores.get(i);

            logoBonus.count = integer == null ? 0 : integer;

            Integer groupsFinished = map.get(i);
            logoBonus.group = groupsFinished == null ? 0 : groupsFinished;
        }

        // Challenges still needed to unlock a level, reduced by those solved in the levels before it
        int pos = 0;
        for (int i = 0; i < levels.size(); i++) {
            LogoBonus logoBonus = levels.get(i);

            // Example: level 0 count 3 turns level 1's 5 into 2; adding level 1's count of 4 makes
            // pos 7, so level 2's 14 becomes 7. A threshold at or below pos becomes 0, which the
            // list screen treats as open.
            if (logoBonus.position <= pos) {
                logoBonus.position = 0;
            } else {
                logoBonus.position -= pos;
            }

            // Added after the adjustment, so a level's own solved challenges never count toward
            // its own threshold.
            pos += logoBonus.count;
        }

        return levels;
    }

    /**
     * Counts records per group. Each record's group and position are also looked up through
     * SeriesIndex.getPage, so that pair must address an existing round.
     */
    public static Map<Integer, Integer> countByLevel(List<ChallengeRecord> completed) {
        Map<Integer, Integer> map = new HashMap<>();

        for (int i = 0; i < completed.size(); i++) {
            ChallengeRecord entry = completed.get(i);
            TransferRound round = SeriesIndex.getPage(entry.group).get(entry.position);

            Integer count = map.get(entry.group);
            count = count == null ? 1 : count + 1;
            map.put(entry.group, count);
        }
        return map;
    }

}
