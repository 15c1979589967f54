/*
 * Holds one board card's pair index and which pair member it shows.
 */
package memory;

public class MemoryCard {
    int pairId;
    boolean isFirstOfPair;

    public MemoryCard(int pairId, boolean isFirstOfPair) {
        this.pairId = pairId;
        this.isFirstOfPair = isFirstOfPair;
    }
}
