package com.bumptech.glide;

/** App settings holder: a non-empty base URL override that the app's network clients use instead of the configured one. */
public final class c_2 {
    public static String a;
}
