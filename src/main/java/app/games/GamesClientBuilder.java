/*
 * Builds the games API client for the Google API framework. buildClient falls back to default
 * options when none are given and creates a GamesApiClient with the shared ClientContext. It
 * attaches an application lifecycle tracker only when the options enable one. Subclasses supply
 * the implied scopes.
 */
package app.games;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.tasks.AppLifecycleTracker;
import app.tasks.ClientContext;
import app.tasks.GamesApiClient;

class GamesClientBuilder extends Api.AbstractClientBuilder {

    GamesClientBuilder(BuilderMarker builder) {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings sett, Object sett2, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {
        // A null options object means the caller passed none. The default comes from an untouched
        // OptionsBuilder, so its flags keep the constructor default.
        BallResolver resolver = sett2 != null ? (BallResolver)sett2 : new OptionsBuilder(null).build();
        GamesApiClient client = new GamesApiClient(context, looper, sett, resolver, connected, failed, ClientContext.get());
        if (resolver.trackerConfig.isEnabled()) {
            int mode = AppLifecycleTracker.mode;
            // Uses the application context rather than the given context, so the tracker is tied
            // to the Application object.
            client.setLifecycleTracker(AppLifecycleTracker.forApplication((Application)context.getApplicationContext()));
        }
        return client;
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
