// Stand-in for Firebase Realtime Database's Query: the listeners on a location of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(new Registration(this, listener, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(new Registration(this, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(listener, path);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(listener, path);
    }

    DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** One listener on this location; it is told each change of the location's value or children. */
    static final class Registration {
        final Query query;
        final List<String> path;
        final Object listener;
        final boolean single;
        volatile boolean removed;
        private boolean delivered;
        private Object last;

        Registration(Query query, Object listener, boolean single) {
            this.query = query;
            this.path = query.path;
            this.listener = listener;
            this.single = single;
        }

        void check() {
            Object current = query.database.read(path);
            if (delivered && Objects.equals(last, current)) {
                return;
            }
            Object previous = delivered ? last : null;
            delivered = true;
            last = current;
            DatabaseReference ref = query.getRef();
            if (listener instanceof ValueEventListener) {
                if (single) {
                    query.database.unregister(listener, path);
                }
                DataSnapshot snapshot = new DataSnapshot(ref, current);
                query.database.post(() -> {
                    if (single || !removed) {
                        ((ValueEventListener) listener).onDataChange(snapshot);
                    }
                });
                return;
            }
            ChildEventListener children = (ChildEventListener) listener;
            Map<String, Object> before = CustomClassMapper.children(previous);
            Map<String, Object> after = CustomClassMapper.children(current);
            List<Runnable> events = new ArrayList<>();
            for (Map.Entry<String, Object> e : before.entrySet()) {
                if (!after.containsKey(e.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                    events.add(() -> children.onChildRemoved(snapshot));
                }
            }
            String previousKey = null;
            // Added and changed events come interleaved in key order here, whereas the real client
            // sends all removals, then additions, then moves, then changes; this stub never calls
            // onChildMoved or onCancelled.
            for (Map.Entry<String, Object> e : after.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                String prev = previousKey;
                if (!before.containsKey(e.getKey())) {
                    events.add(() -> children.onChildAdded(snapshot, prev));
                } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                    events.add(() -> children.onChildChanged(snapshot, prev));
                }
                previousKey = e.getKey();
            }
            query.database.post(() -> {
                for (Runnable event : events) {
                    if (!removed) {
                        event.run();
                    }
                }
            });
        }
    }
}
