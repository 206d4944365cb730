package com.bumptech.glide.request.transition;

/** Image loading stand-in: how a loaded image is shown; this stand-in has none, targets receive null. */
public interface Transition<R> {
}
