// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served): a small in-memory
// document store per FirebaseApp; writes notify the snapshot listeners on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {
    /** One per FirebaseApp instance (FirebaseApp.equals compares names only). */
    private static final Map<FirebaseApp, FirebaseFirestore> INSTANCES = new IdentityHashMap<>();

    private final FirebaseApp app;
    /** Document path ("col/doc/col/doc") to its fields. */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        FirebaseFirestore firestore = INSTANCES.get(app);
        if (firestore == null) {
            firestore = new FirebaseFirestore(app);
            INSTANCES.put(app, firestore);
        }
        return firestore;
    }

    public FirebaseApp getApp() {
        return app;
    }

    /**
     * No check is made on the path, whereas the real method rejects null and a path that names a
     * document instead of a collection.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }

    synchronized void write(String path, Map<String, Object> data) {
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
        for (Watch watch : new ArrayList<>(watches)) {
            watch.check();
        }
    }

    /** The documents directly inside a collection, in document-id order. */
    synchronized List<DocumentSnapshot> list(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
            if (!e.getKey().startsWith(prefix)) {
                break;
            }
            if (e.getKey().indexOf('/', prefix.length()) < 0) {
                result.add(new QueryDocumentSnapshot(new DocumentReference(this, e.getKey()), new HashMap<>(e.getValue())));
            }
        }
        return result;
    }

    synchronized ListenerRegistration watch(Watch watch) {
        watches.add(watch);
        watch.check();
        return () -> {
            synchronized (FirebaseFirestore.this) {
                watches.remove(watch);
                watch.removed = true;
            }
        };
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Removes the registration when the activity stops, as the real activity-scoped listeners do. */
    static ListenerRegistration scopedTo(Activity activity, ListenerRegistration registration) {
        if (activity == null) {
            return registration;
        }
        Application application = activity.getApplication();
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) {
                if (a == activity) {
                    registration.remove();
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
        return () -> {
            registration.remove();
            application.unregisterActivityLifecycleCallbacks(callbacks);
        };
    }

    /** A listened target: computes its state after each write and reports it when it changed. */
    abstract static class Watch {
        volatile boolean removed;
        private boolean delivered;
        private Object last;

        /** The target's state: comparable with equals. */
        abstract Object compute();

        /** Called on the writing thread; the implementation posts the event to the main thread. */
        abstract void changed(Object previous, Object current);

        final void check() {
            Object current = compute();
            if (delivered && Objects.equals(last, current)) {
                return;
            }
            Object previous = delivered ? last : null;
            delivered = true;
            last = current;
            changed(previous, current);
        }
    }
}
