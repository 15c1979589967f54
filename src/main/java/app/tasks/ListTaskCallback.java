/*
 * Completes a task with the first info record from the holder. Any status other than 0 or 3 fails
 * the task and closes the holder. Otherwise the record, or null if there are none, goes into a
 * TypedHolder whose flag is true only for status 3.
 */
package app.tasks;

import app.games.TaskStatus;
import app.games.TypedHolder;
import app.info.InfoBuffer;
import app.info.InfoEntity;
import app.info.InfoRecord;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ListTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	ListTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onInfoLoaded(final DataHolder player) {
		final int status = player.N2();

		if (status != 0 && status != 3) {
			TaskStatus.fail(completer, status);
			player.close();
		}
		else {
			InfoEntity result = null;

			// The buffer and its holder close when this block ends, so the InfoEntity is created
			// inside it.
			try (final InfoBuffer buffer = new InfoBuffer(player)) {
				if (buffer.getCount() > 0) {
					final InfoRecord config = buffer.get(0);
					result = new InfoEntity(config);
				}
			}

			final boolean cancelled = (status == 3);
			completer.setResult(new TypedHolder(result, cancelled));
		}
	}
}
