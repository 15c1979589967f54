/*
 * Completes a task with a ScoreSubmission built from the holder when the status is 0 or 5, and
 * otherwise fails it. The holder is closed on both paths.
 */
package app.tasks;

import app.games.TaskStatus;
import app.leaderboard.ScoreSubmission;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SnapshotTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	SnapshotTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onScoreSubmitted(DataHolder source) {
		final int status = source.N2();

		if (status == 0 || status == 5) {
			try {
				completer.setResult(new ScoreSubmission(source));
			} finally {
				source.close();
			}
		}
		else {
			TaskStatus.fail(completer, status);
			source.close();
		}
	}
}
