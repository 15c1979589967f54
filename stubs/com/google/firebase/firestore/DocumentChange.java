// Stand-in for Cloud Firestore's DocumentChange: a document added to, changed in or removed from a query result.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class DocumentChange {
    public enum Type {
        ADDED, MODIFIED, REMOVED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(QueryDocumentSnapshot document, Type type) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    /**
     * Unlike the real class, no old or new index is kept for a change, only its type and document.
     */
    static List<DocumentChange> between(List<DocumentSnapshot> before, List<DocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (indexOf(after, before.get(i).getReference()) < 0) {
                changes.add(new DocumentChange((QueryDocumentSnapshot) before.get(i), Type.REMOVED));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            int old = indexOf(before, after.get(i).getReference());
            if (old < 0) {
                changes.add(new DocumentChange((QueryDocumentSnapshot) after.get(i), Type.ADDED));
            } else if (!before.get(old).equals(after.get(i))) {
                changes.add(new DocumentChange((QueryDocumentSnapshot) after.get(i), Type.MODIFIED));
            }
        }
        return changes;
    }

    private static int indexOf(List<DocumentSnapshot> docs, DocumentReference ref) {
        for (int i = 0; i < docs.size(); i++) {
            if (docs.get(i).getReference().equals(ref)) {
                return i;
            }
        }
        return -1;
    }
}
