/*
 * Runs on the UI thread after DateComputeTask and passes the provider's cachedDate to the waiting
 * listener.
 */
package calendar;

class NotifyUiTask implements Runnable {
    final DateComputeTask task;

    NotifyUiTask(final DateComputeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.handler.listener.onDateLoaded(task.handler.provider.cachedDate);
    }
}
