package app.storage;

/**
 * Stored progress of one season objective and whether its reward was claimed.
 */
public class RewardEntry {
    public String code;
    /**
     * Accumulated points; 0 when only a claim flag was stored.
     */
    public int progress;
    public boolean claimed;
}
