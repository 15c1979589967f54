/*
 * Builds the level list for the levels screen by combining LevelList's static table with saved
 * progress. It restores claimed flags from ProgressWriter, then tallies solved-logo records per
 * level from ProgressReader into count and group. Finally it turns each cumulative threshold into
 * the number of solved logos still needed. That last step needs count filled first, because it
 * walks the levels in order and adds up the counts of earlier levels.
 */
package app.guesser;

import app.game.MainActivity;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;

import app.progress.ProgressReader;
import app.progress.ProgressRecord;
import app.progress.ProgressWriter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LevelLoader {


    public static List<LogoBonus> loadLevels(MainActivity host) {
        List<LogoBonus> list = LevelList.createLevels();
        Set<Integer> bonuses = new ProgressWriter(host).getClaimedLevels();

        // Starts at 1, so the first level keeps the flag set in LevelList even when no claim is
        // stored for it.
        for (int i = 1; i < list.size(); i++) {
            list.get(i).flagged = bonuses.contains(i);
        }

        List<ProgressRecord> economyRecords = new ProgressReader(host).getRecords();

        Map<Integer, Integer> seasonToQuestionCount = new HashMap<>();
        for (int i = 0; i < economyRecords.size(); i++) {
            ProgressRecord economyRecord = economyRecords.get(i);

            // Each record is one solved logo, so the map ends up as level index to solved count;
            // for example, three records with levelIndex 2 give 2 -> 3.
            Integer count = seasonToQuestionCount.get(economyRecord.levelIndex);
            Integer i2;
            if (count == null) {
                i2 = Integer.valueOf(1);
            } else {
                i2 = Integer.valueOf(count + 1);
            }

            seasonToQuestionCount.put(economyRecord.levelIndex, i2);
        }

        Map<Integer, Integer> challengeMap = buildCountMap(economyRecords);


        for (int i = 0; i < list.size(); i++) {
            LogoBonus logoBonus = list.get(i);

            Integer count = seasonToQuestionCount.get(i);
            logoBonus.count = count == null ? 0 : count;

            Integer countScore = challengeMap.get(i);
            logoBonus.group = countScore == null ? 0 : countScore;
        }

        // Turn each level's threshold into the number of solved logos still missing to unlock it
        int shift = 0;
        for (int i = 0; i < list.size(); i++) {
            LogoBonus logoBonus = list.get(i);

            // Example: the first level has count 5 and the second has threshold 4. Shift is 5 when
            // the second is reached, so 4 <= 5 sets its position to 0, meaning unlocked.
            if (logoBonus.position <= shift) {
                logoBonus.position = 0;
            } else {
                logoBonus.position -= shift;
            }

            shift += logoBonus.count;
        }



        return list;
    }

    /**
     * Counts records per levelIndex, the same tally as the first loop in loadLevels; loadLevels
     * stores this result in group.
     */
    public static Map<Integer, Integer> buildCountMap(List<ProgressRecord> economyRecords) {
        Map<Integer, Integer> challengeMap = new HashMap<>();

        for (int i = 0; i < economyRecords.size(); i++) {
            ProgressRecord economyRecord = economyRecords.get(i);

            TeamSelection question = NumberFormatter.getTeams(economyRecord.levelIndex).get(economyRecord.logoIndex);


            Integer count = challengeMap.get(economyRecord.levelIndex);
            Integer i3;
            if (count == null) {
                i3 = Integer.valueOf(1);
            } else {
                i3 = Integer.valueOf(count + 1);
            }


            challengeMap.put(economyRecord.levelIndex, i3);
        }
        return challengeMap;
    }
}
