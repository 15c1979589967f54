package drareno;

/**
 * The choices of one draft: five manager ids, five side cards, and five card ids for each of the
 * 23 squad slots.
 */
public class DraftData {
    public int[] formations;
    public int[] sideBonuses;
    /**
     * Indexed [slot][choice]: 23 rows of five card ids each.
     */
    public int[][] playerRatingTable;
}
