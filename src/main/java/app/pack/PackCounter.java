/*
 * Pairs a ClubTier with count and slots values that callers fill in.
 */
package app.pack;

import app.cards.ClubTier;

public class PackCounter {
    public PackCounter(ClubTier clubTier) {
        this.item = clubTier;
    }

    public ClubTier item;
    public int count;
    public int slots;


}
