/*
 * Describes one guess target; isReady is filled in from saved progress when the selection is read.
 */
package app.guesser;

public class TeamSelection {
    public boolean isReady;
    int teamId;
    String name;
    boolean isClub;

    public TeamSelection(int teamId, String name, boolean isClub) {
        this.teamId = teamId;
        this.name = name;
        this.isClub = isClub;
    }
}
