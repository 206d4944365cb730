package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** Stand-in for androidx Fragment: a piece of screen hosted by a FragmentActivity. */
public class Fragment implements ViewModelStoreOwner {
    Bundle mArguments;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    View mView;
    int mContainerId;
    String mTag;
    private final ViewModelStore mViewModelStore = new ViewModelStore();

    /**
     * Gives this fragment's own store even when detached, where the real one throws until attached
     * to a manager.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    public Context getContext() {
        return mHost;
    }

    /** getContext(). */
    public final Context E() {
        return getContext();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    /** requireContext(). */
    public final Context X0() {
        return requireContext();
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    /** getActivity(). */
    public final FragmentActivity s() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public View getView() {
        return mView;
    }

    public final boolean isAdded() {
        return mHost != null;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    /**
     * Lifecycle hooks here do nothing and need no super call; the real ones throw
     * SuperNotCalledException when an override skips it.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }
}
