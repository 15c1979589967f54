// Stand-in for Cloud Firestore's DocumentReference: a path in the in-memory store of its FirebaseFirestore.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        firestore.write(path, new LinkedHashMap<>((Map<String, Object>) CustomClassMapper.encode(data)));
        // The write is already applied when this returns, so the task comes back completed; the
        // real task completes only once the backend has committed the write.
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> current = firestore.read(path);
        if (current == null) {
            return Tasks.forException(new FirebaseFirestoreException(
                    "NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
        }
        Map<String, Object> updated = new LinkedHashMap<>(current);
        // Each key replaces a whole top-level field, so a dotted key such as "a.b" becomes a field
        // with that literal name; the real update reads dotted keys as paths into nested maps.
        updated.putAll((Map<String, Object>) CustomClassMapper.encode(data));
        firestore.write(path, updated);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch() {
            @Override
            Object compute() {
                return firestore.read(path);
            }

            @Override
            @SuppressWarnings("unchecked")
            void changed(Object previous, Object current) {
                DocumentSnapshot snapshot = new DocumentSnapshot(DocumentReference.this, (Map<String, Object>) current);
                firestore.post(() -> {
                    if (!removed) {
                        listener.onEvent(snapshot, null);
                    }
                });
            }
        });
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.scopedTo(activity, addSnapshotListener(listener));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentReference && ((DocumentReference) other).firestore == firestore
                && ((DocumentReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
