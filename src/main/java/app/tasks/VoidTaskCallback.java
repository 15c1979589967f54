/*
 * Completes a task with a null result when the code is 0 or 3003, and fails it through
 * TaskStatus.fail for any other code. Unlike BooleanTaskCallback, it does not distinguish the two
 * success codes.
 */
package app.tasks;

import app.games.TaskStatus;
import com.google.android.gms.tasks.TaskCompletionSource;

final class VoidTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	VoidTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onCodeResult(final int status, final String id) {
		if (status == 0 || status == 3003) {
			completer.setResult(null);
		}
		else {
			TaskStatus.fail(completer, status);
		}
	}
}
