package androidx.fragment.app;

/** Stand-in for androidx BackStackRecord, reached by minified names. */
public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    /** addToBackStack(name). */
    public final void c(String name) {
        addToBackStack(name);
    }

    /** replace(containerId, fragment, tag). */
    public final void f(int containerId, Fragment fragment, String tag) {
        replace(containerId, fragment, tag);
    }

    /** commitInternal(allowStateLoss). */
    public final int h(boolean allowStateLoss) {
        return commit();
    }
}
