/*
 * Holds each knockout round's results, one MatchScore per match.
 */
package app.tournament;

import java.util.List;

public class BracketRounds {
    public List<MatchScore> roundOf16;
    public List<MatchScore> quarterFinals;
    public List<MatchScore> semiFinals;
    public MatchScore finalMatch;
    public MatchScore thirdPlaceMatch;
}
