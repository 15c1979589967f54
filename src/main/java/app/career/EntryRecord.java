package app.career;

/**
 * The cards and injury a squad entry carries from match to match.
 */
public class EntryRecord {
    /**
     * The inventory entry whose cards and injury these are.
     */
    public int inventoryId;
    /**
     * Counts that EntryStore.resetPenalties sets to one value.
     */
    public int injury;
    public int red;
    public int yellows;
}
