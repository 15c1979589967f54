package app.pool;

/** Whether a pooled object is currently released to its pool. */
public class PoolState {
    /**
     * Volatile, so a release flag set on one thread is seen by the others.
     */
    private volatile boolean isReleased;

    public void setReleased(boolean isReleased) {
        this.isReleased = isReleased;
    }
}
