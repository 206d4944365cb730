package androidx.fragment.app;

import android.view.View;

/** Stand-in for the fragment's internal fields (minified names): host, view and manager. */
public class w_2 extends Fragment {
    /** The host, when it owns an activity-result registry. */
    public f.i F_3;
    /** The fragment's view. */
    public View T;
    public P_2 manager;

    /** The manager this fragment is added to. */
    public P_2 W() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    /** requireActivity(). */
    public FragmentActivity V0() {
        return requireActivity();
    }
}
