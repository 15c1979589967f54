/*
 * Runnable that builds a zzbns object from the stored context and ad unit ID when run. If that
 * construction throws IllegalStateException, run passes the exception and the label
 * "AdManagerInterstitialAd.load" to zzg on the object that zzbvs.zza returns for the same context,
 * and then returns.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbns;
import com.google.android.gms.internal.ads.zzbvs;

public final class InterstitialLoader implements Runnable {
	public final Context context;
	public final String adUnitId;

	public InterstitialLoader(Context context, String adUnitId, InterstitialBase base, AdCallbackBase callback) {
		this.context = context;
		this.adUnitId = adUnitId;
	}

	@Override
	public final void run() {
		// Reads both fields into locals once, so the construction and the error report use the
		// same context.
		Context context = this.context;
		String adUnitId = this.adUnitId;
		try {
			new zzbns(context, adUnitId);
		}
		catch (IllegalStateException e) {
			zzbvs.zza(context).zzg(e, "AdManagerInterstitialAd.load");
			return;
		}
		// Reaching this point always ends in a NullPointerException.
		throw null;
	}
}
