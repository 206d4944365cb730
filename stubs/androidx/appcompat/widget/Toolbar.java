package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for androidx Toolbar: a row with a navigation button and a title. */
public class Toolbar extends LinearLayout {
    private final ImageButton mNavButton;
    private final TextView mTitleView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        mNavButton = new ImageButton(context);
        mNavButton.setVisibility(GONE);
        addView(mNavButton);
        // Made eagerly and never given text here; the real Toolbar creates its title view only
        // when a title is set.
        mTitleView = new TextView(context);
        addView(mTitleView);
    }

    public void setNavigationIcon(Drawable icon) {
        mNavButton.setImageDrawable(icon);
        mNavButton.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public Drawable getNavigationIcon() {
        return mNavButton.getVisibility() == VISIBLE ? mNavButton.getDrawable() : null;
    }

    public void setNavigationContentDescription(CharSequence description) {
        mNavButton.setContentDescription(description);
    }

    public void setNavigationContentDescription(int resId) {
        setNavigationContentDescription(resId == 0 ? null : getContext().getText(resId));
    }

    public CharSequence getNavigationContentDescription() {
        return mNavButton.getContentDescription();
    }
}
