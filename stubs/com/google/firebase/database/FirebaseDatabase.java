// Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database is not served): an in-memory
// JSON tree per FirebaseApp and database URL; writes notify the listeners on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    /** Per FirebaseApp instance (FirebaseApp.equals compares names only), then per database URL. */
    private static final Map<FirebaseApp, Map<String, FirebaseDatabase>> INSTANCES = new IdentityHashMap<>();

    private final String url;
    /** The root node: a Map of children, or null when the database is empty. */
    private Object root;
    private final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance(String url) {
        return getInstance(FirebaseApp.getInstance(), url);
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        // Any string is taken as the URL and only one trailing slash is dropped, while the real
        // client parses the URL and throws DatabaseException for one it cannot parse.
        String key = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        Map<String, FirebaseDatabase> databases = INSTANCES.computeIfAbsent(app, a -> new HashMap<>());
        FirebaseDatabase database = databases.get(key);
        if (database == null) {
            database = new FirebaseDatabase(key);
            databases.put(key, database);
        }
        return database;
    }

    private DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** A copy of the node at the path, or null. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return CustomClassMapper.copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value;
        } else {
            if (!(root instanceof Map)) {
                root = CustomClassMapper.newNode();
            }
            Map<String, Object> node = (Map<String, Object>) root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    next = CustomClassMapper.newNode();
                    node.put(key, next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) {
                node.remove(path.get(path.size() - 1));
            } else {
                node.put(path.get(path.size() - 1), value);
            }
            root = CustomClassMapper.prune(root);
        }
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            registration.check();
        }
    }

    synchronized void register(Query.Registration registration) {
        registrations.add(registration);
        registration.check();
    }

    synchronized void unregister(Object listener, List<String> path) {
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.removed = true;
                registrations.remove(registration);
            }
        }
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
