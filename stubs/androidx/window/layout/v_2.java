package androidx.window.layout;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the window-layout backend (minified): the registered listeners. */
public final class v_2 {
    public final CopyOnWriteArrayList<u_2> b = new CopyOnWriteArrayList<>();
}
