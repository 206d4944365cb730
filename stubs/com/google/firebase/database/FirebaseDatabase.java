// Stand-in for the Firebase Realtime Database client (data snapshots delivered to value listeners).
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Firebase Realtime Database stand-in: values kept in memory by path; each path's listeners hear its changes. */
public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final Map<String, Object> values = new ConcurrentHashMap<>();
    final Map<String, List<ValueEventListener>> listeners = new ConcurrentHashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    List<ValueEventListener> listenersOf(String path) {
        return listeners.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
    }
}
