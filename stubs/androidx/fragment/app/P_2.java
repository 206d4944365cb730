package androidx.fragment.app;

import android.util.Log;
import app.net.MultiPurposeHolder;

/** Stand-in for the fragment manager's internal fields (minified names): host, parent and lifecycle-callback dispatcher. */
public class P_2 {
    public final FragmentHostCallback v;
    public final w_2 x;
    public final MultiPurposeHolder n;

    public P_2(FragmentHostCallback host, w_2 parent) {
        this.v = host;
        this.x = parent;
        this.n = new MultiPurposeHolder(this);
    }

    /** isLoggingEnabled(level). */
    public static boolean J(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
