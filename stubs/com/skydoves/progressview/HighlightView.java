package com.skydoves.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the progress view's highlight layer: toggles a highlight and keeps the click listener. */
public class HighlightView extends View {
    private boolean highlighting;
    private OnProgressClickListener onProgressClickListener;

    public HighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new app.viewer.ClickDispatcher(this, 1));
    }

    public boolean getHighlighting() {
        return highlighting;
    }

    public void setHighlighting(boolean highlighting) {
        this.highlighting = highlighting;
        setAlpha(highlighting ? 1f : 0.6f);
        invalidate();
    }

    public OnProgressClickListener getOnProgressClickListener() {
        return onProgressClickListener;
    }

    public void setOnProgressClickListener(OnProgressClickListener listener) {
        this.onProgressClickListener = listener;
    }
}
