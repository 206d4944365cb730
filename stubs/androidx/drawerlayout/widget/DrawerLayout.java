package androidx.drawerlayout.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

/** Stand-in for androidx DrawerLayout: children with a start/end layout_gravity are drawers, hidden until opened. */
public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;
    private final int[] mLockModes = new int[2];

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int side(int gravity) {
        int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.LEFT ? 0 : g == Gravity.RIGHT ? 1 : -1;
    }

    private int side(View child) {
        return side(((LayoutParams) child.getLayoutParams()).gravity);
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) == side(gravity)) {
                return getChildAt(i);
            }
        }
        throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) >= 0) {
            child.setVisibility(GONE);
            child.setAccessibilityDelegate(new AccessibilityDelegate() {
                @Override
                public boolean performAccessibilityAction(View host, int action, Bundle args) {
                    return action == AccessibilityNodeInfo.ACTION_DISMISS ? new R.CallbackDispatcher(DrawerLayout.this, 2).closeDrawer(host) : super.performAccessibilityAction(host, action, args);
                }
            });
        }
    }

    public void setDrawerLockMode(int lockMode, int edgeGravity) {
        // Only stores the mode; the real class also closes or opens the drawer for the locked
        // modes.
        mLockModes[side(edgeGravity)] = lockMode;
    }

    public int getDrawerLockMode(int edgeGravity) {
        return mLockModes[side(edgeGravity)];
    }

    public int getDrawerLockMode(View drawerView) {
        return mLockModes[side(drawerView)];
    }

    public boolean isDrawerOpen(View drawer) {
        return side(drawer) >= 0 && drawer.getVisibility() == VISIBLE;
    }

    public boolean isDrawerVisible(int gravity) {
        // Throws when no drawer has that gravity, where the real call answers false.
        return isDrawerOpen(findDrawer(gravity));
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // Shows the drawer at once with no slide.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
    }

    public void closeDrawer(int gravity) {
        closeDrawer(findDrawer(gravity));
    }
}
