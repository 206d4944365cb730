package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for the clans floating action menu: toggling shows or hides its item buttons. */
public class FloatingActionMenu extends LinearLayout {
    public boolean mIsAnimated = true;
    private boolean mOpened;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setVisibility(mOpened ? VISIBLE : GONE);
    }

    /**
     * Only opening fades items in, closing hides them at once, and there is no main menu button.
     */
    public void toggle(boolean animate) {
        mOpened = !mOpened;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(mOpened ? VISIBLE : GONE);
            if (animate && mOpened) {
                child.setAlpha(0f);
                child.animate().alpha(1f).setDuration(150);
            }
        }
    }
}
