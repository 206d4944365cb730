package com.google.android.gms.common.util;

/** Play services stand-in: takes two values. */
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
