/*
 * Stores up to five recent results as the decimal digits of one int, with the newest in the most
 * significant of the five places. recordResult unpacks the value, pushes the new result and
 * repacks it. E.g. recordResult(12, 3) unpacks to 0,0,0,1,2, becomes 3,0,0,0,1 and packs to 30001.
 */
package app.champions2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last five results packed as decimal digits of a single int.
 */
public class RecentScoreCodec {

    public static int recordResult(int recentScore, int result) {
        List<Integer> recentList = toRecentList(recentScore);
        insertRecent(recentList, result);
        return packRecent(recentList);
    }

    public static void insertRecent(List<Integer> recentList, int result) {
        recentList.add(0, result);
        // Drops the oldest entry so the list stays at five.
        if (recentList.size() > 5) {
            recentList.remove(5);
        }
    }

    public static List<Integer> toRecentList(int value) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int recent = value % 10;
            if (recent > 0) {
                // Digits from 4 to 9 are read as 0, and so are the negative remainders of a
                // negative value.
                if (recent > 3) {
                    recent = 0;
                }
                result.add(0, recent);
            } else {
                result.add(0, 0);
            }
            value = value / 10;
        }

        return result;
    }

    public static int packRecent(List<Integer> recentList) {
        int recentScore = 0;
        for (int i = 0; i < Math.min(recentList.size(), 5); i++) {
            recentScore = recentScore * 10 + recentList.get(i);
        }
        return recentScore;
    }
}
