package com.bumptech.glide.load.data;

import java.io.InputStream;

import K1.z_2;

/** Image loading stand-in: wraps a source stream in a rewindable buffer b (up to 5 MiB back). */
public final class h_2 {
    public final z_2 b;

    public h_2(InputStream in, E1.f_2 pool) {
        this.b = new z_2(in, pool);
        this.b.mark(5 * 1024 * 1024);
    }
}
