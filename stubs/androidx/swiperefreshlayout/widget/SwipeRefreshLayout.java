/*
 * Starts a refresh when a touch that began with the content at its top is released more than 64 dp
 * lower; unlike the library class, it shows no drag animation and ignores setEnabled(false).
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Stand-in for androidx SwipeRefreshLayout: pulling its content down from the top shows a spinner and calls the listener. */
public class SwipeRefreshLayout extends FrameLayout {
    private i mListener;
    private boolean mRefreshing;
    private final ProgressBar mSpinner;
    private float mDownY = -1;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpinner = new ProgressBar(context);
        mSpinner.setVisibility(GONE);
        addView(mSpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_HORIZONTAL));
    }

    /** Takes an OnRefreshListener or any listener under the minified name i. */
    public void setOnRefreshListener(i listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
        mSpinner.bringToFront();
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private float pull(MotionEvent ev) {
        return ev.getY() - mDownY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            android.view.View content = getChildAt(getChildAt(0) == mSpinner ? 1 : 0);
            mDownY = mRefreshing || content == null || content.canScrollVertically(-1) ? -1 : ev.getY();
        }
        return mDownY >= 0 && pull(ev) > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDownY < 0) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pull(ev) > 64 * getResources().getDisplayMetrics().density) {
            mDownY = -1;
            setRefreshing(true);
            if (mListener != null) {
                mListener.d();
            }
        }
        return true;
    }
}
