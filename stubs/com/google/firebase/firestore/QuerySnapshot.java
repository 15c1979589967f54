// Stand-in for Cloud Firestore's QuerySnapshot: a query's documents and the changes since the last snapshot.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Firestore's QuerySnapshot is Iterable over its documents; this stub is not.
 */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> changes, boolean allAdded) {
        this.documents = documents;
        this.changes = allAdded ? DocumentChange.between(new ArrayList<>(), documents) : changes;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}
