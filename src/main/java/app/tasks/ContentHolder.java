/*
 * ContentSource subclass whose zzb returns the zzan object passed to its constructor.
 */
package app.tasks;

import com.google.android.gms.internal.games_v2.zzan;

final class ContentHolder extends ContentSource {
	final zzan service;

	ContentHolder(final zzan service) {
		super();
		this.service = service;
	}

	@Override
	public final zzan zzb() {
		return service;
	}
}
