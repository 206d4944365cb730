// Stand-in for a minified Firebase/Fetch main-thread delivery runnable.
package com.google.firebase.database.android;

import android.content.Context;
import android.widget.Toast;

import fetchcore.ResultCallback;

/**
 * Main-thread delivery task (stand-in for the minified Firebase/Fetch runnable). Kind 26 shows the
 * message of an IOException held in second to the context in first; every other kind hands second
 * to the ResultCallback in first.
 */
public final class d_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public d_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 26) {
            Toast.makeText((Context) first, ((Exception) second).getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        if (first != null) {
            ((ResultCallback) first).onResult(second);
        }
    }
}
