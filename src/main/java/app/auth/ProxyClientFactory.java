/*
 * Builds the proxy Api's client by casting the options to BundleOptions and passing them, with the
 * context, looper, settings and the internal callback types, to zzbe's constructor.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

final class ProxyClientFactory extends Api.AbstractClientBuilder {
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type throw ClassCastException; null passes through the cast
        // unchanged.
        BundleOptions options = (BundleOptions)apiOptions;
        return new zzbe(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }
}
