package lookup;

import android.view.View;

/** View-binding lookup under the name LeaderboardBinding uses; k6.d_2.f does the work. */
public final class ViewFinder {
    public static View findChild(int id, View root) {
        return k6.d_2.f(id, root);
    }
}
