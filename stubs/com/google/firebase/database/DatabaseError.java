// Stand-in for the Firebase Realtime Database client (data snapshots delivered to value listeners).
package com.google.firebase.database;

/** Firebase Realtime Database stand-in: why a read was cancelled. */
public class DatabaseError {
    public DatabaseError(int code, String message) {
    }
}
