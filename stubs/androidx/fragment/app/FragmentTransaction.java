package androidx.fragment.app;

import java.util.ArrayList;

/** Stand-in for androidx FragmentTransaction: a batch of add/replace/remove operations run on commit. */
public class FragmentTransaction {
    static final class Op {
        final int cmd;
        final int containerId;
        final Fragment fragment;
        final String tag;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, int containerId, Fragment fragment, String tag) {
            this.cmd = cmd;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    static final int ADD = 0;
    static final int REPLACE = 1;
    static final int REMOVE = 2;

    final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;

    public FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        mOps.add(new Op(ADD, containerId, fragment, tag));
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        mOps.add(new Op(REPLACE, containerId, fragment, tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(REMOVE, fragment.mContainerId, fragment, fragment.mTag));
        return this;
    }

    /**
     * The name is dropped.
     */
    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    /** Runs the operations at once. */
    public int commit() {
        // Runs the operations before returning, where the real commit schedules them; committing
        // twice runs them again instead of throwing.
        mManager.execute(this);
        return mAddToBackStack ? mManager.mBackStack.size() - 1 : -1;
    }
}
