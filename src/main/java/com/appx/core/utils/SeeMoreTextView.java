package com.appx.core.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text that shows three lines until tapped, then all of it; a second tap collapses it again. */
public class SeeMoreTextView extends TextView {
    /** 0 while the last toggled view is collapsed, 1 while expanded. */
    public static int state;
    private static final int COLLAPSED_LINES = 3;

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        super.setOnClickListener(v -> toggle());
    }

    private void toggle() {
        boolean expand = getMaxLines() == COLLAPSED_LINES;
        setMaxLines(expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
        state = expand ? 1 : 0;
    }
}
