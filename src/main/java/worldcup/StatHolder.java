/*
 * A plain mutable holder for a score, a rank and a flag.
 */
package worldcup;

public class StatHolder {
    public int score;
    public int rank;
    public boolean flagged;

}
