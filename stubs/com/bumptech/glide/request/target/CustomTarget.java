package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/** Image loading stand-in: receives a loaded image, or the news that it could not be loaded or was cleared. */
public abstract class CustomTarget<T> {
    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    public abstract void onLoadFailed(Drawable errorDrawable);

    public abstract void onLoadCleared(Drawable placeholder);
}
