/*
 * Answers the zzm callback by delivering the status built from code 0 to the held target.
 */
package app.tasks;

import app.games.StatusFactory;

final class ResultHolderCallback extends ResultHolder {
	ResultHolderCallback(final com.google.android.gms.common.api.internal.e_2 callback) {
		super(callback);
	}

	@Override
	public final void zzm() {
		deliverResult(StatusFactory.fromCode(0));
	}
}
