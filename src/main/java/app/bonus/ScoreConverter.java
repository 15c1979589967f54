package app.bonus;

import android.app.Activity;

import java.util.Map;

import app.game.MainActivity;
import app.ixrilio.NodeProgressDao;

/**
 * The pro player's level table: XP to level, level to part rating, and the skill points left to
 * spend in the skill tree (one per level gained, minus the node levels bought).
 */
public class ScoreConverter {
    public static final int MAX_LEVEL = 100;

    /**
     * levelXp[k] is the total XP needed to finish level k + 1: 100, 300, 600, ...
     */
    public static final long[] levelXp = new long[MAX_LEVEL];

    static {
        for (int k = 0; k < MAX_LEVEL; k++) {
            // k = 0 gives 50 * 1 * 2 = 100; k = 1 gives 300.
            levelXp[k] = 50L * (k + 1) * (k + 2);
        }
    }

    public static int getLevel(int xp) {
        for (int k = 0; k < MAX_LEVEL; k++) {
            // 0 to 99 XP is level 1, 100 to 299 is level 2; from 505000 XP, levelXp[99], it is
            // MAX_LEVEL.
            if (xp < levelXp[k]) {
                return k + 1;
            }
        }
        return MAX_LEVEL;
    }

    /**
     * The part rating a player level reaches in the shop, at most 99.
     */
    public static int toRating(int level) {
        return Math.min(99, level);
    }

    public static int getSkillPoints(Activity activity) {
        // The activity must be a MainActivity. XP is cut to int before the lookup.
        long exp = ((MainActivity) activity).getAppComponent().getAchievements().getProStore().getExp();
        // Level 1 has earned no points.
        int earned = getLevel((int) exp) - 1;
        NodeProgressDao dao = new NodeProgressDao(activity);
        int spent = 0;
        // Node levels of trees 1 to 6 are summed; the result never goes below 0.
        for (int tree = 1; tree <= 6; tree++) {
            for (Map.Entry<Integer, Integer> node : dao.loadNodeCounts(tree).entrySet()) {
                spent += node.getValue();
            }
        }
        return Math.max(0, earned - spent);
    }
}
