package R;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps a platform accessibility node (minified AccessibilityNodeInfoCompat). */
public final class i {
    public final AccessibilityNodeInfo a;

    public i(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
