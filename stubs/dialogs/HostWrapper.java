package dialogs;

import androidx.fragment.app.Fragment;

/** Stand-in for the share SDK's fragment wrapper: the fragment a dialog is opened from. */
public final class HostWrapper {
    public final Fragment fragment;

    public HostWrapper(Fragment fragment) {
        this.fragment = fragment;
    }
}
