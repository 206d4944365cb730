// Stand-in for the Firebase Realtime Database client (data snapshots delivered to value listeners).
package com.google.firebase.database;

/** Firebase Realtime Database stand-in: one location; a write or a denied read reaches its listeners at once. */
public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    private DataSnapshot snapshot() {
        Object value = database.values.get(path);
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listenersOf(path).add(listener);
        listener.onDataChange(snapshot());
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(snapshot());
    }

    public void setValue(Object value) {
        database.values.put(path, value);
        for (ValueEventListener listener : database.listenersOf(path)) {
            listener.onDataChange(snapshot());
        }
    }

    /** The server refuses this location (e.g. rules deny the read): its listeners are cancelled. */
    public void deny(DatabaseError error) {
        for (ValueEventListener listener : database.listenersOf(path)) {
            listener.onCancelled(error);
        }
        database.listenersOf(path).clear();
    }
}
