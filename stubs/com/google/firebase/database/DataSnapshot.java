// Stand-in for the Firebase Realtime Database's DataSnapshot: the tree as it was, seen from a path.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Map<String, Object> values;
    private final String path;

    DataSnapshot(Map<String, Object> values, String path) {
        this.values = values;
        this.path = path;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(values, path.isEmpty() ? name : path + "/" + name);
    }

    public boolean exists() {
        return values.keySet().stream().anyMatch(key -> key.equals(path) || key.startsWith(path + "/"));
    }

    public <T> T getValue(Class<T> valueType) {
        // Casts the stored object as it is, whereas Firebase converts values to the requested
        // class.
        return valueType.cast(values.get(path));
    }
}
