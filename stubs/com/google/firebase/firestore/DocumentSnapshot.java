// Stand-in for Cloud Firestore's DocumentSnapshot: the fields of one document of the in-memory store at a moment.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public DocumentReference getReference() {
        return reference;
    }

    public String getId() {
        return reference.getId();
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        // Only top-level keys are looked up here; the real method reads a dotted name such as
        // "a.b" as a path into nested maps.
        return data == null ? null : data.get(field);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String field, Class<T> valueType) {
        return (T) CustomClassMapper.decode(get(field), valueType);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : CustomClassMapper.decodeBean(data, valueType);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentSnapshot && ((DocumentSnapshot) other).reference.equals(reference)
                && Objects.equals(((DocumentSnapshot) other).data, data);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }
}
