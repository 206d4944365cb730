package androidx.fragment.app;

/** Stand-in for a fragment view operation (minified): the state a fragment's view must end in. */
public class j0_2 {
    public static final int REMOVED = -1;

    /** Final state: REMOVED or a View visibility. */
    public final int a;
    public final w_2 c;

    public j0_2(int finalState, w_2 fragment) {
        this.a = finalState;
        this.c = fragment;
    }

    @Override
    public String toString() {
        return "Operation {" + Integer.toHexString(System.identityHashCode(this)) + "} {finalState = "
                + (a == REMOVED ? "REMOVED" : a == 0 ? "VISIBLE" : a == 4 ? "INVISIBLE" : "GONE")
                + "} {fragment = " + c + "}";
    }
}
