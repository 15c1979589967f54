/*
 * Plugs Champions Api requests into the library's common JSON request setup. initializeJsonRequest
 * first applies the base key and user-IP handling, then casts the request to ChampionsApiRequest
 * and passes it to the overridable initializeChampionsApiRequest hook.
 */
package com.solvenix.smoqgames24.championsApi;

import androidx.annotation.Keep;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

/**
 * Champions Request Initializer
 */
@Keep
public class ChampionsApiRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

    /**
     * With no key, the base class adds no key parameter.
     */
    public ChampionsApiRequestInitializer() {
        super();
    }

    public ChampionsApiRequestInitializer(String key) {
        super(key);
    }

    /**
     * Supplies both the API key and the user IP parameter to every request.
     */
    public ChampionsApiRequestInitializer(String key, String userIp) {
        super(key, userIp);
    }

    /**
     * Initializes Champions Api request.
     * <p>
     * Default implementation does nothing. Called from
     * {@link #initializeJsonRequest(AbstractGoogleJsonClientRequest)}.
     * </p>
     *
     * @param request champions api request
     */
    protected void initializeChampionsApiRequest(ChampionsApiRequest<?> request) {
    }

    /**
     * Final, so subclasses can customise only through the hook. The hook runs after super, so it
     * already sees the key set. A request of any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final void initializeJsonRequest(AbstractGoogleJsonClientRequest<?> request)
            throws java.io.IOException {
        super.initializeJsonRequest(request);
        initializeChampionsApiRequest((ChampionsApiRequest<?>) request);
    }
}
