/*
 * Builds the client for the credentials Api by casting the options to LogOptions and passing them,
 * with the context, looper, settings and callbacks, to zbd's constructor.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbd;

final class CredentialsClientFactory extends Api.AbstractClientBuilder {
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type throw ClassCastException here; null passes through the cast.
        LogOptions options = (LogOptions)apiOptions;
        return new zbd(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }
}
