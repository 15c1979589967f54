/*
 * Completes a task with a SavedBuffer over the holder on status 0 or 3, with the flag true only
 * for 3, and leaves the holder open for that buffer. Any other status fails the task and closes
 * the holder.
 */
package app.tasks;

import app.games.TaskStatus;
import app.games.TypedHolder;
import app.saved.SavedBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusBufferTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	StatusBufferTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onSavedItemsLoaded(final DataHolder source) {
		final int status = source.N2();
		final boolean cancelled = (status == 3);

		if (status == 0 || cancelled) {
			final SavedBuffer result = new SavedBuffer(source);
			completer.setResult(new TypedHolder(result, cancelled));
		}
		else {
			TaskStatus.fail(completer, status);
			source.close();
		}
	}
}
