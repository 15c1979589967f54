/*
 * Carries one knockout match's result as two goal counts, optional penalty counts and, for two-leg
 * ties, the second leg's goals, and decides which side advanced. It is filled from raw numbers,
 * from a single Match, or from a MatchPair whose first leg supplies score1 and score2.
 */
package app.tournament;

import worldcup.Match;
import worldcup.MatchPair;

public class MatchScore {
    public int score1;
    public int score2;
    public int penalty1;
    public int penalty2;

    public Integer aggregate1;
    public Integer aggregate2;
    public Integer extraScore1;
    public Integer extraScore2;

    public MatchScore(int score1, int score2) {
        this.score1 = score1;
        this.score2 = score2;
    }

    public MatchScore(int score1, int score2, int penalty1, int penalty2) {
        this.score1 = score1;
        this.score2 = score2;
        this.penalty1 = penalty1;
        this.penalty2 = penalty2;
    }

    /**
     * The penalty fields stay 0 when the match had no shootout.
     */
    public MatchScore(Match match) {
        this.score1 = match.getHomeGoals();
        this.score2 = match.getAwayGoals();
        if (match.hasPenalties()) {
            this.penalty1 = match.getPenaltyHome();
            this.penalty2 = match.getPenaltyAway();
        }
    }

    /**
     * The second leg's goals go into extraScore only once that leg has been played, so they stay
     * null before then. Penalties are taken from the second leg.
     */
    public MatchScore(MatchPair matchPair) {
        this.score1 = matchPair.first.getHomeGoals();
        this.score2 = matchPair.first.getAwayGoals();
        if (matchPair.second.isPlayed()) {
            this.extraScore1 = matchPair.second.getHomeGoals();
            this.extraScore2 = matchPair.second.getAwayGoals();
            if (matchPair.second.hasPenalties()) {
                this.penalty1 = matchPair.second.getPenaltyHome();
                this.penalty2 = matchPair.second.getPenaltyAway();
            }
        }
    }

    // 0 when the first team wins, 1 otherwise
    public int winnerIndex() {
        // Considers score1/score2 plus extraScore when set, then penalties; every tie that has no
        // higher penalty count for team 1 goes to team 2.
        int total1 = score1 + (extraScore1 != null ? extraScore1 : 0);
        int total2 = score2 + (extraScore2 != null ? extraScore2 : 0);
        // Example: legs 2-1 and 0-1 total 2-2 with penalties 0-0, so penalty1 <= penalty2 and the
        // result is 1; a single 3-1 with no second leg returns 0.
        if (total1 == total2 ? penalty1 <= penalty2 : total1 <= total2) {
            return 1;
        }
        else {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Shows only the first-leg or single-match goals, without extra goals or penalties.
        return score1 + ":" + score2;
    }
}
