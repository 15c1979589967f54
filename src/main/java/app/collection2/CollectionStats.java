package app.collection2;

/**
 * Owned and total counts for each part of the collection, filled by CollectionMenu.fillStats and
 * the collection menu.
 */
public class CollectionStats {
    public int ownedCards;
    public int totalCards;
    public int ownedBadges;
    public int totalBadges;
    public int completedRatings;
    public int totalRatings;
    public int completedCardTypes;
    public int totalCardTypes;
    public int completedLeagues;
    public int totalLeagues;
    public int completedNations;
    public int totalNations;
    public int completedSummaries;
    public int totalSummaries;

    /**
     * The share of the catalog's cards that are owned, in tenths of a percent: 457 is 45.7%.
     */
    public int getCollectedCount() {
        // The long product keeps 1000 × ownedCards from overflowing int. An empty catalog gives 0
        // instead of dividing by zero. 457 owned of 1000 gives 457.
        return totalCards == 0 ? 0 : (int) (1000L * ownedCards / totalCards);
    }
}
