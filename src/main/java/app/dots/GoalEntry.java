package app.dots;

/**
 * A goal animation with its pick weight.
 */
public class GoalEntry {
    /**
     * A goal's pick weight; both fields stay public and mutable.
     */
    public int weight;
    public GoalDefinition goal;

    public GoalEntry(int weight, GoalDefinition goal) {
        this.weight = weight;
        this.goal = goal;
    }
}
