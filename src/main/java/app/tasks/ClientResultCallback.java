/*
 * Completes a task with one leaderboard and its scores, read from two holders. The first holds
 * leaderboard rows, and the second holds scores and the status that is checked. Status 10003 goes
 * to GamesApiClient.handleUnavailable, and any status other than 0 or 3 fails the task; on both of
 * those paths both holders are closed.
 */
package app.tasks;

import app.games.LeaderboardClient;
import app.games.TaskStatus;
import app.games.TypedHolder;
import app.leaderboard.Leaderboard;
import app.leaderboard.LeaderboardBuffer;
import app.leaderboard.ScoreBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ClientResultCallback extends BaseCallback {
	final GamesApiClient client;
	private final TaskCompletionSource completer;

	ClientResultCallback(final GamesApiClient client, TaskCompletionSource completer) {
		super();
		this.client = client;
		this.completer = completer;
	}

	@Override
	public final void onLeaderboardScoresLoaded(final DataHolder player, final DataHolder other) {
		final int status = other.N2();

		if (status == 10003) {
			GamesApiClient.handleUnavailable(client, completer);
			player.close();
			other.close();
		}
		else {
			final boolean cancelled = (status == 3);

			if (status != 0 && !cancelled) {
				TaskStatus.fail(completer, status);
				player.close();
				other.close();
			}
			else {
				Leaderboard result = null;

				// The leaderboard buffer closes at the end of this block, so the first row is
				// taken with freeze inside it; with no rows, result stays null.
				try (final LeaderboardBuffer buffer = new LeaderboardBuffer(player)) {
					if (buffer.getCount() > 0) {
						result = buffer.get(0).freeze();
					}
				}

				// The score holder stays open inside the ScoreBuffer handed to the caller; the
				// flag is true only for status 3.
				completer.setResult(new TypedHolder<>(new LeaderboardClient.ReleasableWrapper(result, new ScoreBuffer(other)), cancelled));
			}
		}
	}
}
