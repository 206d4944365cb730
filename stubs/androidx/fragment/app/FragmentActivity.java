package androidx.fragment.app;

import android.app.Activity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** Stand-in for androidx FragmentActivity: an Activity that hosts fragments and view models. */
public class FragmentActivity extends Activity implements ViewModelStoreOwner, f.i {
    private FragmentManager mFragments;
    private final ViewModelStore mViewModelStore = new ViewModelStore();
    private final ActivityResultRegistry mResultRegistry = new ActivityResultRegistry();

    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(this, null);
        }
        return mFragments;
    }

    @Override
    public final ActivityResultRegistry getActivityResultRegistry() {
        return mResultRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    @Override
    public void onBackPressed() {
        // Pops the back stack directly; the real class routes back presses through its
        // OnBackPressedDispatcher.
        if (mFragments == null || !mFragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mFragments != null) {
            mFragments.destroyAll();
        }
        super.onDestroy();
    }
}
