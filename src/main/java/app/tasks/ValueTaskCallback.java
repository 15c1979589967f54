/*
 * Completes a task with a ValueBuffer over the holder on status 0 or 3, with the flag true only
 * for 3, and leaves the holder open for that buffer. Any other status fails the task and closes
 * the holder.
 */
package app.tasks;

import app.games.TaskStatus;
import app.games.TypedHolder;
import app.values.ValueBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ValueTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	ValueTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onValuesLoaded(final DataHolder source) {
		final int status = source.N2();

		if (status == 0 || status == 3) {
			final ValueBuffer result = new ValueBuffer(source);
			final boolean cancelled = (status == 3);
			completer.setResult(new TypedHolder(result, cancelled));
		}
		else {
			TaskStatus.fail(completer, status);
			source.close();
		}
	}
}
