package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/** Stand-in for androidx FragmentManager: runs transactions at once and keeps a back stack. */
public class FragmentManager {
    final FragmentActivity mHost;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(mAdded.get(i).mTag)) {
                return mAdded.get(i);
            }
        }
        return null;
    }

    /**
     * Pops at once, where the real popBackStack only queues the pop.
     */
    public void popBackStack() {
        popBackStackImmediate();
    }

    /** Undoes the last back-stack transaction; false when there is none. */
    public boolean popBackStackImmediate() {
        if (mBackStack.isEmpty()) {
            return false;
        }
        FragmentTransaction t = mBackStack.remove(mBackStack.size() - 1);
        for (int i = t.mOps.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = t.mOps.get(i);
            if (op.cmd == FragmentTransaction.REMOVE) {
                attach(op.fragment, op.containerId, op.tag);
            } else {
                detach(op.fragment);
                for (Fragment old : op.removed) {
                    attach(old, old.mContainerId, old.mTag);
                }
            }
        }
        return true;
    }

    void execute(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.mOps) {
            if (op.cmd == FragmentTransaction.REMOVE) {
                detach(op.fragment);
                continue;
            }
            if (op.cmd == FragmentTransaction.REPLACE) {
                for (Fragment old : new ArrayList<>(mAdded)) {
                    if (old.mContainerId == op.containerId) {
                        detach(old);
                        op.removed.add(old);
                    }
                }
            }
            attach(op.fragment, op.containerId, op.tag);
        }
        if (t.mAddToBackStack) {
            mBackStack.add(t);
        }
    }

    /**
     * Always passes null saved state and drives the fragment straight to resumed, where the real
     * manager restores state and stops at its host's current state.
     */
    void attach(Fragment f, int containerId, String tag) {
        if (mAdded.contains(f)) {
            return;
        }
        f.mHost = mHost;
        f.mFragmentManager = this;
        f.mContainerId = containerId;
        f.mTag = tag;
        mAdded.add(f);
        f.onAttach(mHost);
        f.onCreate(null);
        if (f instanceof DialogFragment) {
            ((DialogFragment) f).createDialog();
        }
        View root = mParent != null ? mParent.mView : mHost.getWindow().getDecorView();
        // A container id that matches no view leaves the fragment without a container, where the
        // real manager throws.
        View found = containerId == 0 || root == null ? null : root.findViewById(containerId);
        ViewGroup container = found instanceof ViewGroup ? (ViewGroup) found : null;
        f.mView = f.onCreateView(f.getLayoutInflater(), container, null);
        if (f.mView != null) {
            if (container != null) {
                container.addView(f.mView);
            }
            f.onViewCreated(f.mView, null);
        }
        if (f instanceof DialogFragment) {
            ((DialogFragment) f).showDialog();
        }
        f.onStart();
        f.onResume();
    }

    void detach(Fragment f) {
        if (!mAdded.remove(f)) {
            return;
        }
        f.onPause();
        f.onStop();
        if (f instanceof DialogFragment) {
            ((DialogFragment) f).closeDialog();
        }
        if (f.mChildFragmentManager != null) {
            f.mChildFragmentManager.destroyAll();
        }
        if (f.mView != null) {
            if (f.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.mView.getParent()).removeView(f.mView);
            }
            f.onDestroyView();
            f.mView = null;
        }
        f.onDestroy();
        f.mHost = null;
        f.mFragmentManager = null;
    }

    void destroyAll() {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            detach(mAdded.get(i));
        }
        mBackStack.clear();
    }
}
