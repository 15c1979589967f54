/*
 * Firestore-mapped invitation sent from one player to another. When timestamp is null on write,
 * @ServerTimestamp has the server fill it in. The document reference is kept in a private field
 * that is reached only through its accessors.
 */
package com.solvenix.smoqgames24.simulationmatch;

import androidx.annotation.Keep;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

@Keep
public class FriendlyInvitation {
    public String uid;
    public String name;
    public int badgeId;
    public int version;
    public String responseKey;
    public boolean withPro;

    @ServerTimestamp
    public Date timestamp;
    private DocumentReference reference;

    public FriendlyInvitation() {
    }

    /**
     * Identity is the responseKey alone, so invitations with equal keys are equal. An invitation
     * with a null key equals only itself, and hashCode stays consistent by returning 0 for a null
     * key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        FriendlyInvitation that = (FriendlyInvitation) o;

        return responseKey != null && responseKey.equals(that.responseKey);
    }

    @Override
    public int hashCode() {
        return responseKey != null ? responseKey.hashCode() : 0;
    }

    public DocumentReference getReference() {
        return reference;
    }

    public void setReference(DocumentReference reference) {
        this.reference = reference;
    }
}
