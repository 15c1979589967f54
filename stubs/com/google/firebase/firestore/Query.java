// Stand-in for Cloud Firestore's Query: orderBy/limit over the documents of a collection of the in-memory store.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Query {
    public enum Direction {
        ASCENDING, DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<String> orderFields,
                  List<Direction> orderDirections, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, collectionPath, fields, directions, limit);
    }

    /**
     * The real limit throws for zero or a negative value; here a negative limit means no limit,
     * and zero gives an empty result.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, orderFields, orderDirections, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(run(), Collections.emptyList(), true));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch() {
            @Override
            Object compute() {
                return run();
            }

            @Override
            @SuppressWarnings("unchecked")
            void changed(Object previous, Object current) {
                List<DocumentSnapshot> before = previous == null ? Collections.emptyList() : (List<DocumentSnapshot>) previous;
                List<DocumentSnapshot> after = (List<DocumentSnapshot>) current;
                QuerySnapshot snapshot = new QuerySnapshot(after, DocumentChange.between(before, after), false);
                firestore.post(() -> {
                    if (!removed) {
                        listener.onEvent(snapshot, null);
                    }
                });
            }
        });
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return FirebaseFirestore.scopedTo(activity, addSnapshotListener(listener));
    }

    /** The documents this query matches, in its order (documents lacking an ordered field are left out). */
    List<DocumentSnapshot> run() {
        List<DocumentSnapshot> docs = new ArrayList<>();
        for (DocumentSnapshot doc : firestore.list(collectionPath)) {
            boolean hasFields = true;
            for (String field : orderFields) {
                hasFields &= doc.getData().get(field) != null;
            }
            if (hasFields) {
                docs.add(doc);
            }
        }
        Comparator<DocumentSnapshot> order = (a, b) -> 0;
        for (int i = 0; i < orderFields.size(); i++) {
            String field = orderFields.get(i);
            Comparator<DocumentSnapshot> byField = (a, b) -> compareValues(a.getData().get(field), b.getData().get(field));
            order = order.thenComparing(orderDirections.get(i) == Direction.DESCENDING ? byField.reversed() : byField);
        }
        // The sort is stable over document-id order, so ties always end up in ascending id order,
        // whereas the real service breaks ties by id in the direction of the last orderBy.
        docs.sort(order);
        if (limit >= 0 && docs.size() > limit) {
            docs = new ArrayList<>(docs.subList(0, (int) limit));
        }
        return docs;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        // Values of different kinds that are not both numbers are compared as strings here; the
        // real service orders them by a fixed ranking of value types instead.
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
