package com.solvenix.smoqgames24.drareNoApi;

import androidx.annotation.Keep;

import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

import java.io.IOException;

/**
 * Extension of {@link CommonGoogleJsonClientRequestInitializer} with DrareNoApi parameters.
 */
@Keep
public class DrareNoApiRequestInitializer extends com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {

    public DrareNoApiRequestInitializer() {
    }

    public DrareNoApiRequestInitializer(String key) {
        // The key is applied to every request that passes through this initializer.
        super(key);
    }

    public DrareNoApiRequestInitializer(String key, String userIp) {
        super(key, userIp);
    }

    /**
     * Final so the standard key and userIp handling always runs before the custom hook. The cast
     * throws ClassCastException if this initializer is registered on a client whose requests are
     * not DrareNoApiRequest.
     */
    @Override
    public final void initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<?> request) throws java.io.IOException {
        super.initializeJsonRequest(request);
        initializeDrareNoApiRequest((DrareNoApiRequest<?>) request);
    }

    /**
     * The override point for per-request setup. By default it does nothing.
     */
    protected void initializeDrareNoApiRequest(DrareNoApiRequest<?> request) throws IOException {
        // any custom initialization of all DrareNoApiRequest logic ...
    }

}
