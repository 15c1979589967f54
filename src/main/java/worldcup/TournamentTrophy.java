/*
 * Trophy record holding finishing place, team index and a win count that starts at one.
 */
package worldcup;

public class TournamentTrophy {

    public int place;
    public int teamIndex;
    public int count;

    public TournamentTrophy(int place, int teamIndex) {
        this.place = place;
        this.teamIndex = teamIndex;
        this.count = 1;
    }

    public String getLabel() {
        return place + "_" + teamIndex;
    }
}
