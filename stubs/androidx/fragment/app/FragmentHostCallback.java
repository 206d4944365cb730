package androidx.fragment.app;

/** Stand-in for androidx FragmentHostCallback: what hosts a fragment manager. */
public class FragmentHostCallback {
    public final FragmentActivity c;

    public FragmentHostCallback(FragmentActivity activity) {
        this.c = activity;
    }
}
