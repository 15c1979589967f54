/*
 * Dismiss action that clears the owning fragment's busy flag, so that fragment can open another
 * sell dialog.
 */
package app.game;

class ClearBusyRunnable implements Runnable {
    final ConfirmClickListener listener;

    ClearBusyRunnable(ConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.busy = false;
    }
}
