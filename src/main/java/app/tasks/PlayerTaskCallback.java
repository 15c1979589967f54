/*
 * Completes a task with the first player from the holder. Any status other than 0 or 3 fails the
 * task and closes the holder. Otherwise the first player, as a PlayerEntity, or null if the buffer
 * is empty, goes into a TypedHolder whose flag is true only for status 3.
 */
package app.tasks;

import app.games.Player;
import app.games.PlayerBuffer;
import app.games.TaskStatus;
import app.games.TypedHolder;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

final class PlayerTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	PlayerTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onPlayersLoaded(final DataHolder player) {
		final int status = player.N2();

		if (status != 0 && status != 3) {
			TaskStatus.fail(completer, status);
			player.close();
		}
		else {
			final boolean cancelled = (status == 3);
			final PlayerBuffer buffer = new PlayerBuffer(player);
			PlayerEntity result = null;

			try {
				if (buffer.getCount() > 0) {
					final Player config = buffer.get(0);
					result = new PlayerEntity(config);
				}
			} finally {
				buffer.release();
			}

			completer.setResult(new TypedHolder(result, cancelled));
		}
	}
}
