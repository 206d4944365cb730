// Stand-in for a minified Firebase/Fetch default result callback.
package com.google.firebase.database.collection;

import android.util.Log;

import java.util.List;

/**
 * Default result callback of the group operations (stand-in for the minified callback): kind 27
 * deletion, 28 resumption, 29 pausing. It logs how many downloads the operation touched.
 */
public final class a_2 implements fetchcore.ResultCallback {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        String operation = kind == 27 ? "Deleted" : kind == 28 ? "Resumed" : "Paused";
        Log.d("Fetch", operation + " " + ((List) result).size() + " downloads");
    }
}
