/*
 * Holds the two legs of a tie and picks the winner from aggregate goals plus second-leg penalties.
 * The first leg's home side counts as team one.
 */
package worldcup;

/**
 * Two-leg tie.
 */
public class MatchPair {
    public Match first;
    public Match second;

    public MatchPair(Match leg1, Match leg2) {
        first = leg1;
        second = leg2;
    }

    /**
     * Second-leg home goals and penalties count for the first leg's home side. Example: 2-1 and
     * 1-1 with penalties 4-3 gives 7 against 5, so home wins. Any level total returns the away
     * side.
     */
    public Team getWinner() {
        int teamOneScore = first.getHomeGoals() + second.getHomeGoals() + second.getPenaltyHome();
        int teamTwoScore = first.getAwayGoals() + second.getAwayGoals() + second.getPenaltyAway();

        if (teamOneScore > teamTwoScore)
            return first.getHome();
        else
            return first.getAway();
    }

    /**
     * Only the first leg's teams are checked.
     */
    public boolean hasTeam(int playerNationId) {
        return first.getHome().id == playerNationId ||
                first.getAway().id == playerNationId;
    }

    public boolean isBothReady() {
        return first.isPlayed() && second.isPlayed();
    }
}
