package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Stand-in for the hold-to-record button: press starts, release finishes (or is too short under 1 s), a cancelled touch cancels. */
public class RecordButton extends ImageView {
    private f_2 listener;
    private long downAt;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(f_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        // Only a cancelled touch event cancels here; the library's slide-to-cancel gesture is not
        // imitated.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downAt = SystemClock.uptimeMillis();
            listener.onStart();
        } else if (action == MotionEvent.ACTION_UP && SystemClock.uptimeMillis() - downAt < 1000) {
            listener.k();
        } else if (action == MotionEvent.ACTION_UP) {
            listener.j();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            listener.e();
        }
        return true;
    }
}
