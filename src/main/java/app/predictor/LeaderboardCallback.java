/*
 * Callback that receives a LeaderboardData result.
 */
package app.predictor;

public interface LeaderboardCallback {
    void accept(LeaderboardData leaderboardData);
}
