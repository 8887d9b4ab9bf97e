// Stand-in for the Firebase Realtime Database's Query: listeners get the data at its path at once.
package com.google.firebase.database;

import java.util.HashMap;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    DataSnapshot snapshot() {
        return new DataSnapshot(new HashMap<>(database.values), path);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // Calls back before returning, whereas Firebase delivers the data later, on the main
        // thread.
        listener.onDataChange(snapshot());
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.valueListeners.put(listener, this);
        listener.onDataChange(snapshot());
    }

    public void removeEventListener(ValueEventListener listener) {
        database.valueListeners.remove(listener);
    }
}
