/*
 * Runnable posted by RewardFragment that, when it runs, tells the fragment's content the reveal
 * has finished.
 */
package app.sbc;

class DismissTask implements Runnable {
    final RewardFragment fragment;

    DismissTask(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.content.onRevealed();
    }
}
