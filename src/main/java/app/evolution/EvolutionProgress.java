package app.evolution;

/**
 * Stored state of one started evolution: the evolving squad entry, the levels completed and the
 * progress of the current level's (up to three) tasks.
 */
public class EvolutionProgress {
    /**
     * Boxed, but the constructor takes an int, so it is never null when built here.
     */
    public Integer cardId;
    public int level;
    public int task1Progress;
    public int task2Progress;
    public int task3Progress;

    public EvolutionProgress(int cardId, int level, int task1Progress, int task2Progress, int task3Progress) {
        this.cardId = cardId;
        this.level = level;
        this.task1Progress = task1Progress;
        this.task2Progress = task2Progress;
        this.task3Progress = task3Progress;
    }
}
