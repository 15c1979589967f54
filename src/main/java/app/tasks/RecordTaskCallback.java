/*
 * Completes a task with a PlayerBuffer over the loaded holder, and sends both the player-list and
 * players callbacks through one handler. Status 10003 goes to GamesApiClient.handleUnavailable,
 * and any status other than 0 or 3 fails the task; in both cases the holder is closed. On success
 * the holder stays open inside the buffer, with the flag true only for status 3.
 */
package app.tasks;

import app.games.PlayerBuffer;
import app.games.TaskStatus;
import app.games.TypedHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class RecordTaskCallback extends BaseCallback {
	final GamesApiClient client;
	private final TaskCompletionSource completer;

	RecordTaskCallback(final GamesApiClient client, final TaskCompletionSource completer) {
		super();
		this.client = client;
		this.completer = completer;
	}

	@Override
	public final void onPlayerListLoaded(final DataHolder result) {
		// Delegating keeps both callbacks' handling identical, including the 10003 check.
		onPlayersLoaded(result);
	}

	@Override
	public final void onPlayersLoaded(final DataHolder source) {
		final int status = source.N2();

		if (status == 10003) {
			GamesApiClient.handleUnavailable(client, completer);
			source.close();
		}
		else {
			final boolean cancelled = (status == 3);

			if (status == 0 || cancelled) {
				final PlayerBuffer result = new PlayerBuffer(source);
				completer.setResult(new TypedHolder(result, cancelled));
			}
			else {
				TaskStatus.fail(completer, status);
				source.close();
			}
		}
	}
}
