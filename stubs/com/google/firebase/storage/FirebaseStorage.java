// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served): the bucket is the app's
// assets, so a reference's path names an asset file.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.IdentityHashMap;
import java.util.Map;

public class FirebaseStorage {
    /** One per FirebaseApp instance (FirebaseApp.equals compares names only). */
    private static final Map<FirebaseApp, FirebaseStorage> INSTANCES = new IdentityHashMap<>();

    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseStorage getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseStorage getInstance(FirebaseApp app) {
        FirebaseStorage storage = INSTANCES.get(app);
        if (storage == null) {
            storage = new FirebaseStorage(app);
            INSTANCES.put(app, storage);
        }
        return storage;
    }

    FirebaseApp getApp() {
        return app;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "/");
    }
}
