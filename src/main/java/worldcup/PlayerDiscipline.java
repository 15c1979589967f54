/*
 * Per-player totals filled by Match.collectDiscipline: yellow and red cards and summed injury
 * time.
 */
package worldcup;

public class PlayerDiscipline {
    public int injuryTime;
    public int playerId;
    public int redCards;
    public int yellowCards;

    public PlayerDiscipline(int id) {
        this.playerId = id;
    }
}
