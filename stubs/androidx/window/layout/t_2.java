package androidx.window.layout;

/** Stand-in for the window-info tracker (minified): holds its backend. */
public final class t_2 {
    public final Object b;

    public t_2(v_2 backend) {
        this.b = backend;
    }
}
