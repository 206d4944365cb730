package navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Opens a fragment over the current screen, on the back stack under its tag. */
public final class FragmentNavigator {
    // containerId 0 means the activity's whole content area.
    public static void open(Context context, int containerId, Fragment fragment, String tag) {
        FragmentActivity activity = (FragmentActivity) context;
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId == 0 ? android.R.id.content : containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
