// Stand-in for Cloud Functions for Firebase's FirebaseFunctions (firebase-functions is not served): the callable
// functions are answered in process by the game server stand-in (stubs/gameserver), not over the network.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class FirebaseFunctions {
    /** Per FirebaseApp instance (FirebaseApp.equals compares names only), then per region. */
    private static final Map<FirebaseApp, Map<String, FirebaseFunctions>> INSTANCES = new IdentityHashMap<>();

    private final FirebaseApp app;
    /**
     * The region is only a cache key here; real calls use it to build the function URL.
     */
    private final String region;

    private FirebaseFunctions(FirebaseApp app, String region) {
        this.app = app;
        this.region = region;
    }

    public static FirebaseFunctions getInstance(String regionOrCustomDomain) {
        return getInstance(FirebaseApp.getInstance(), regionOrCustomDomain);
    }

    public static synchronized FirebaseFunctions getInstance(FirebaseApp app, String regionOrCustomDomain) {
        Map<String, FirebaseFunctions> regions = INSTANCES.computeIfAbsent(app, a -> new HashMap<>());
        FirebaseFunctions functions = regions.get(regionOrCustomDomain);
        if (functions == null) {
            functions = new FirebaseFunctions(app, regionOrCustomDomain);
            regions.put(regionOrCustomDomain, functions);
        }
        return functions;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    FirebaseApp getApp() {
        return app;
    }
}
