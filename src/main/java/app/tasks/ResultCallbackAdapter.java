/*
 * Adapts a d_2.e_2 callback to the e_2 result interface. setResult and setFailedResult both just
 * call a(), discarding the result or status they receive.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

final class ResultCallbackAdapter implements com.google.android.gms.common.api.internal.e_2 {
	final com.google.android.gms.common.internal.d_2.e_2 callback;

	ResultCallbackAdapter(com.google.android.gms.common.internal.d_2.e_2 callback) {
		this.callback = callback;
	}

	@Override
	public final void setFailedResult(Status result) {
		callback.a();
	}

	@Override
	public final void setResult(Object result) {
		callback.a();
	}
}
