/*
 * A plain holder for six stat values and an overall rating.
 */
package app.game;

public class PlayerStats {

    public int pace;
    public int shooting;
    public int passing;
    public int dribbling;
    public int defending;
    public int physical;
    public int overall;
}
