/*
 * Requests here are not tied to a fragment's lifecycle, as Glide's are; a fragment with no context
 * falls back to the stored application context.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Image loading stand-in: entry point; d(context) then f(context) or g(fragment) gives a request manager. */
public final class b_2 {
    private static b_2 instance;
    private final Context context;

    private b_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized b_2 d(Context context) {
        if (instance == null) {
            instance = new b_2(context);
        }
        return instance;
    }

    public m_2 f(Context context) {
        return new m_2(context != null ? context : this.context);
    }

    public m_2 g(Fragment fragment) {
        return new m_2(fragment.getContext() != null ? fragment.getContext() : context);
    }
}
