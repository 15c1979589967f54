package app.progress;

/**
 * One round of the transfer-history quiz: its level (group), its place in the level and whether
 * it was guessed.
 */
public class ChallengeRecord {
    /**
     * Stored in column level; position is column position, completed is column done.
     */
    public int group;
    public int position;
    public boolean completed;
}
