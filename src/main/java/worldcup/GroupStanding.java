package worldcup;

/**
 * One row of a group table.
 */
public class GroupStanding {
    public Team team;
    public int points;
    public int wins;
    public int draws;
    public int losses;
    public int goalsFor;
    public int goalsAgainst;
    // Head-to-head values, written once by the tie-break
    public boolean resolved;
    public int miniPoints;
    public int miniWins;
    public int miniDraws;
    public int miniLosses;
    public int miniGoalsFor;
    public int miniGoalsAgainst;

    /**
     * All counts start at zero, and resolved starts false until the tie-break runs.
     */
    public GroupStanding(Team team) {
        this.team = team;
    }
}
