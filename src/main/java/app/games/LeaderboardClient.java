/*
 * Leaderboard operations: a Task that yields an Intent for a board id, and score submission, which
 * returns nothing to wait on. ReleasableWrapper pairs a loaded Leaderboard with its ScoreBuffer so
 * the pair can be handed out as one Releasable.
 */
package app.games;

import android.content.Intent;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.tasks.Task;

import app.leaderboards.Leaderboard;
import app.leaderboards.ScoreBuffer;

public interface LeaderboardClient
{

    Task<Intent> getLeaderboardIntent(String s);
    
    void submitScore(String s,long l);
    
    public static class ReleasableWrapper implements Releasable {

        private final Leaderboard resultSource;
        private final ScoreBuffer releaser;

        public ReleasableWrapper(Leaderboard resultSource, ScoreBuffer releaser) {
            this.resultSource = resultSource;
            this.releaser = releaser;
        }

        @Override
        public void release() {
            // Only the score buffer is released; the Leaderboard reference is just held.
            releaser.release();
        }
    }
    
}
