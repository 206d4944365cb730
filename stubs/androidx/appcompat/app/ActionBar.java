package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for androidx ActionBar, drawn by the activity's Toolbar. */
public class ActionBar {
    private final Toolbar mToolbar;

    ActionBar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mToolbar.setNavigationIcon(showHomeAsUp ? android.R.drawable.ic_menu_revert : 0);
    }
}
