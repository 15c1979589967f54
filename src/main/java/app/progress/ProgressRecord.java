package app.progress;

/**
 * One team of the "which team" quiz: its level, its place in the level and whether it was found.
 */
public class ProgressRecord {
    /**
     * Stored in column level; logoIndex is column position, found is column done.
     */
    public int levelIndex;
    public int logoIndex;
    public boolean found;
}
