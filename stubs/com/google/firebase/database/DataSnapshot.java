// Stand-in for Firebase Realtime Database's DataSnapshot: the value of a location at a moment.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.decode(value, valueType);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        for (Map.Entry<String, Object> e : CustomClassMapper.children(value).entrySet()) {
            list.add(new DataSnapshot(ref.child(e.getKey()), e.getValue()));
        }
        return list;
    }
}
