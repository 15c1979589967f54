/*
 * One match in a group: two team ids and display names, plus optional predicted and real goal
 * pairs. These stay null until set, either through the setters or directly by the loader in this
 * package.
 */
package com.solvenix.smoqgames24.matchPredictor;

import androidx.annotation.Keep;

@Keep
public class WhoWinMatch {

    int team1Id;
    int team2Id;
    Integer predictedGoals1;
    Integer predictedGoals2;

    String team1Name;
    String team2Name;
    Integer realGoals1;
    Integer realGoals2;

    public WhoWinMatch(int team1Id, String team1Name, int team2Id, String team2Name) {
        this.team1Id = team1Id;
        this.team1Name = team1Name;
        this.team2Id = team2Id;
        this.team2Name = team2Name;
    }

    public void setPredictedScore(int goals1, int goals2) {
        predictedGoals1 = goals1;
        predictedGoals2 = goals2;
    }

    public void setRealScore(int goals1, int goals2) {
        realGoals1 = goals1;
        realGoals2 = goals2;
    }
}
