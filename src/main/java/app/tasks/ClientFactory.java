/*
 * zzak subclass whose zza returns a new ClientImpl for the stored GamesApiClient each time it is
 * called.
 */
package app.tasks;

import com.google.android.gms.internal.games_v2.zzaj;
import com.google.android.gms.internal.games_v2.zzak;

final class ClientFactory extends zzak {
	final GamesApiClient client;

	ClientFactory(final GamesApiClient client) {
		super();
		this.client = client;
	}

	@Override
	public final zzaj zza() {
		return new ClientImpl(client);
	}
}
