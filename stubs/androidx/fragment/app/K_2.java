package androidx.fragment.app;

import android.view.View;

/** Stand-in for FragmentManager.FragmentLifecycleCallbacks (minified); subclasses override the events they handle. */
public abstract class K_2 {
    /** Fragment about to be attached. */
    public void a(w_2 fragment) {
    }

    /** Fragment attached. */
    public void b(w_2 fragment) {
    }

    /** Fragment view created. */
    public void c(P_2 manager, w_2 fragment, View view) {
    }
}
