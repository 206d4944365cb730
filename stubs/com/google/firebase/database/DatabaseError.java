// Stand-in for the Firebase Realtime Database client (data snapshots delivered to value listeners).
package com.google.firebase.database;

/** Firebase Realtime Database stand-in: why a read was cancelled. */
public class DatabaseError {
    public final int code;
    public final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
