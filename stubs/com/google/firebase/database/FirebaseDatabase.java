// Stand-in for the Firebase Realtime Database (its server is not served here): one in-memory tree of values for the
// whole app, keyed by path, loaded at start from stubs/database.properties.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final Map<String, Object> values = new HashMap<>();
    final Map<ValueEventListener, Query> valueListeners = new LinkedHashMap<>();

    private FirebaseDatabase() {
        // Firebase syncs data from its server, but here only this bundle and setValue ever fill
        // the tree.
        ResourceBundle settings = ResourceBundle.getBundle("database");
        for (String path : settings.keySet()) {
            values.put(path, settings.getString(path));
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
