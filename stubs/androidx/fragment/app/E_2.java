package androidx.fragment.app;

/** Stand-in for a registered fragment-lifecycle callback (minified): the callback and whether it covers child managers. */
public class E_2 {
    public final K_2 a;
    public final boolean b;

    public E_2(K_2 callback, boolean recursive) {
        this.a = callback;
        this.b = recursive;
    }
}
