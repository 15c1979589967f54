/*
 * Completes a Boolean task from a status code: 0 gives false, 3003 gives true, and any other code
 * fails the task through TaskStatus.fail.
 */
package app.tasks;

import app.games.TaskStatus;
import com.google.android.gms.tasks.TaskCompletionSource;

final class BooleanTaskCallback extends BaseCallback {
	private final TaskCompletionSource completer;

	BooleanTaskCallback(final TaskCompletionSource completer) {
		this.completer = completer;
	}

	@Override
	public final void onCodeResult(final int status, final String id) {
		if (status == 0 || status == 3003) {
			completer.setResult(status == 3003);
		}
		else {
			TaskStatus.fail(completer, status);
		}
	}
}
