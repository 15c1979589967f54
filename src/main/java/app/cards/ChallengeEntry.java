/*
 * Plain data record for a challenge, with flags for active and available.
 */
package app.cards;

public class ChallengeEntry {
    public int id;
    public String name;
    public int value;
    public boolean active;
    public String text;
    public boolean available;
}
