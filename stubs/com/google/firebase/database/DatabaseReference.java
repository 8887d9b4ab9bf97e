// Stand-in for the Firebase Realtime Database's DatabaseReference: a path in the stand-in's tree.
package com.google.firebase.database;

import java.util.LinkedHashMap;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    public void setValue(Object value) {
        database.values.put(path, value);
        // Notifies every listener, whatever its path, before returning; Firebase notifies only
        // listeners whose data changed, and does so asynchronously.
        new LinkedHashMap<>(database.valueListeners).forEach((listener, query) -> listener.onDataChange(query.snapshot()));
    }
}
