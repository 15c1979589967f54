/*
 * Holds three public counters: total, unique and duplicates.
 */
package app.pack;

public class PlayerStats {
    public int total;
    public int unique;
    public int duplicates;
}
