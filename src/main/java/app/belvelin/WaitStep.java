/*
 * Navigation entry for a waiting screen that builds the opponent's lineup off the main thread,
 * then moves on to the opponent pack screen. runAfterDelay starts a background task. The task's
 * work stores the built lineup in result, and its completion runs the fragment's callback, which
 * leads to onWaitDone using that result.
 */
package app.belvelin;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import app.draft.Lineup;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class WaitStep implements NavigationPresenter,
        WaitFragment.WaitListener {

    /**
     * AsyncTask runs work in doInBackground on a worker thread and onDone in onPostExecute on the
     * main thread, only after work has returned.
     */
    public static class DelayedRunTask extends AsyncTask<Void, Void, Void> {

        private Runnable onDone;
        private Runnable work;

        public DelayedRunTask(Runnable work, Runnable onDone) {
            this.onDone = onDone;
            this.work = work;
        }

        @Override
        protected Void doInBackground(Void... params) {
            work.run();
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {
            onDone.run();
        }
    }

    private MainActivity game;
    private PackSession matchState;
    private Lineup result;

    public WaitStep(MainActivity game) {
        this.game = game;
        matchState = game.shopManager;
    }

    private void loadResult() {
        // Runs on the worker thread. result is read by onWaitDone on the main thread after the
        // task has finished.
        result = matchState.buildBot();
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return WaitFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void onWaitDone() {
        // The background task sets result before its completion callback runs, so result holds the
        // lineup built for this wait.
        game.replaceScreen(new OpponentPackPresenter(game, result));
    }

    @Override
    public void runAfterDelay(Runnable r) {
        new DelayedRunTask(() -> {
            loadResult();
        }, r).execute();
    }
}
