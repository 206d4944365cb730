package com.bumptech.glide;

import android.content.Context;

/** Image loading stand-in: starts image requests for one context. */
public final class m_2 {
    private final Context context;

    m_2(Context context) {
        this.context = context;
    }

    public l_2 asBitmap() {
        return new l_2(context);
    }

    public l_2 load(Object model) {
        return new l_2(context).load(model);
    }
}
