/*
 * Callback base holding an e_2 target, passed through s_2.m with the message "Holder must not be
 * null". Subclasses call deliverResult to forward a value to the target's setResult.
 */
package app.tasks;

class ResultHolder extends BaseCallback {
	private final com.google.android.gms.common.api.internal.e_2 callback;

	ResultHolder(final com.google.android.gms.common.api.internal.e_2 callback) {
		this.callback = com.google.android.gms.common.internal.s_2.m(callback, "Holder must not be null");
	}

	final void deliverResult(Object result) {
		callback.setResult(result);
	}
}
