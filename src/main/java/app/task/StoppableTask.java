package app.task;

/**
 * A running task that can be stopped and then have its resources released.
 */
public interface StoppableTask {

    void stop();

    /**
     * Called after stop, to release what the task still holds.
     */
    void release();
}
