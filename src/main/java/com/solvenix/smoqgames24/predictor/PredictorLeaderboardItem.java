/*
 * A plain data holder for one leaderboard row: name, badge id, score and uid.
 */
package com.solvenix.smoqgames24.predictor;

import androidx.annotation.Keep;

@Keep
public class PredictorLeaderboardItem {
    public String name;
    public int badgeId;
    public int score;
    public String uid;
}
