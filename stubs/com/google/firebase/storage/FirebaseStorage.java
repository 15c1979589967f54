// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served): the bucket is the app's
// assets, so a reference's path names an asset file.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseStorage getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseStorage getInstance(FirebaseApp app) {
        FirebaseStorage storage = INSTANCES.get(app.getName());
        if (storage == null) {
            storage = new FirebaseStorage(app);
            INSTANCES.put(app.getName(), storage);
        }
        return storage;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "/");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
