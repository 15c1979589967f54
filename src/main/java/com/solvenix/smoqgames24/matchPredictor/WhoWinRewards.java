/*
 * Maps the size of a prediction group to a reward tier. Each tier has a pair of parallel arrays
 * listing the pack types and the hits needed for each, best first. getLevels and getThresholds
 * pick the same tier from the match count, so index i in one always matches index i in the other.
 * The public methods read the lowest threshold, find the pack for a hit count, or turn the whole
 * tier into titled badges.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.content.Context;

import com.smoqgames.belvelin24.R;

import app.pack.PackType2;
import app.predictor.NamedBadge;
import app.reward.PackReward;

import java.util.ArrayList;
import java.util.List;

// Reward packs per hit threshold, chosen by the number of matches in the group
public class WhoWinRewards {
    /**
     * Each level array must match its threshold array in length, with thresholds ordered from
     * highest down, because getLevelForHits returns the first threshold reached.
     */
    private static final PackType2[] levelsFromTwo = new PackType2[]{PackType2.PLUS_90, PackType2.PLUS_89};
    private static final int[] thresholdsFromTwo = new int[]{3, 1};

    private static final PackType2[] levelsFromFour = new PackType2[]{PackType2.PLUS_90, PackType2.PLUS_89, PackType2.PLUS_88, PackType2.PLUS_87};
    private static final int[] thresholdsFromFour = new int[]{5, 4, 3, 2};

    private static final PackType2[] levelsFromEight = new PackType2[]{PackType2.PLUS_91, PackType2.PLUS_90, PackType2.PLUS_89, PackType2.PLUS_88};
    private static final int[] thresholdsFromEight = new int[]{10, 8, 6, 4};

    private static final PackType2[] levelsFromOne = new PackType2[]{PackType2.PLUS_90};
    private static final int[] thresholdsFromOne = new int[]{1};

    /**
     * The last threshold is the smallest, e.g. 2 for four to seven matches.
     */
    public static int getMinimumHits(int matchesCount) {
        final int[] thresholds = getThresholds(matchesCount);
        return thresholds[thresholds.length - 1];
    }

    /**
     * Scans from the best pack down; e.g. 5 matches and 4 hits check 5, then 4, and return
     * PLUS_89. Below the smallest threshold it returns null.
     */
    public static PackType2 getLevelForHits(int hits, int matchesCount) {
        PackType2[] levels = getLevels(matchesCount);
        int[] thresholds = getThresholds(matchesCount);

        for (int i = 0; i < levels.length; i++) {
            if (hits >= thresholds[i]) {
                return levels[i];
            }
        }

        return null;
    }

    /**
     * Tier boundaries are 8 or more, 4 to 7, and 2 or 3; anything below 2, including 0 or negative
     * counts, falls to the single-pack tier.
     */
    private static PackType2[] getLevels(int matchesCount) {
        if (matchesCount >= 8) {
            return levelsFromEight;
        } else if (matchesCount >= 4) {
            return levelsFromFour;
        } else if (matchesCount >= 2) {
            return levelsFromTwo;
        } else {
            return levelsFromOne;
        }
    }

    /**
     * Must use the same boundaries as getLevels so the arrays pair up.
     */
    private static int[] getThresholds(int matchesCount) {
        if (matchesCount >= 8) {
            return thresholdsFromEight;
        } else if (matchesCount >= 4) {
            return thresholdsFromFour;
        } else if (matchesCount >= 2) {
            return thresholdsFromTwo;
        } else {
            return thresholdsFromOne;
        }
    }

    public static List<NamedBadge> buildRewardList(Context context, int matchesCount) {
        List<NamedBadge> result = new ArrayList<>();
        PackType2[] levels = getLevels(matchesCount);
        int[] thresholds = getThresholds(matchesCount);
        // Adds one badge per level in the same best-first order, each titled with the whowin_hits
        // string formatted with its threshold.
        for (int i = 0; i < levels.length; i++) {
            result.add(new NamedBadge(new PackReward(levels[i]), context.getString(R.string.whowin_hits, thresholds[i])));
        }
        return result;
    }
}
