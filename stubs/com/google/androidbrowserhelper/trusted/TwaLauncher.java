package com.google.androidbrowserhelper.trusted;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import app.auth.ui.TwaLaunchCallback;
import browser.TwaLaunchRequest;

/** Stand-in for the trusted-web-activity launcher: opens the request's page in the browser. */
public class TwaLauncher {
    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    /** Launches the page, then tells the callback (if any). */
    public void a(TwaLaunchRequest request, TwaLaunchCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, request.uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        if (callback != null) {
            callback.onLaunched();
        }
    }
}
