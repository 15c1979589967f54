/*
 * Pairs a ChallengeEntry with count and slots values that callers fill in.
 */
package app.pack;

import app.cards.ChallengeEntry;

public class SlotCounter {
    public SlotCounter(ChallengeEntry item) {
        this.item = item;
    }
    public ChallengeEntry item;
    public int count;
    public int slots;

}
