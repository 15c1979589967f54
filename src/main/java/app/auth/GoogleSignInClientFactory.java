/*
 * Builds Google Sign-In clients from GoogleSignInOptions and reports the scopes those options
 * imply. buildClient casts the options and hands them, with the context, looper, settings and
 * callbacks, to zbe.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.auth.api.signin.internal.zbe;

final class GoogleSignInClientFactory extends Api.AbstractClientBuilder {
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        GoogleSignInOptions options = (GoogleSignInOptions)apiOptions;
        return new zbe(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }

    public final List getImpliedScopes(Object apiOptions) {
        GoogleSignInOptions options = (GoogleSignInOptions)apiOptions;
        // Without options no scopes are implied, so an empty list comes back instead of a null
        // dereference.
        return options == null ? Collections.emptyList():options.getScopes();
    }
}
