// Stand-in for Cloud Firestore's EventListener: receives each snapshot (or the error) of a listened target.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
