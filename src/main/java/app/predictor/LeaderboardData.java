/*
 * Holds leaderboard rows, a rank that may be null, and an expanded flag.
 */
package app.predictor;

import com.solvenix.smoqgames24.predictor.PredictorLeaderboardItem;

import java.util.List;

public class LeaderboardData {
    public List<PredictorLeaderboardItem> items;
    public Integer rank;
    public boolean expanded;
}
