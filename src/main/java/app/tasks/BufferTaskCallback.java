/*
 * Completes a task with the loaded leaderboard data. On status 0 or 3 the holder is wrapped in a
 * LeaderboardBuffer inside a TypedHolder whose flag is true only for 3; on any other status the
 * task fails and the holder is closed.
 */
package app.tasks;

import app.games.TaskStatus;
import app.games.TypedHolder;
import app.leaderboard.LeaderboardBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class BufferTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	BufferTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onLeaderboardsLoaded(final DataHolder source) {
		final int status = source.N2();
		final boolean cancelled = (status == 3);

		if (status == 0 || cancelled) {
			// The holder is not closed here, because the buffer given to the caller reads from it.
			final LeaderboardBuffer result = new LeaderboardBuffer(source);
			completer.setResult(new TypedHolder(result, cancelled));
		}
		else {
			TaskStatus.fail(completer, status);
			source.close();
		}
	}
}
