/*
 * Adapts a CallbackDispatcher to the platform accessibility node provider: node lookups and focus
 * searches unwrap the platform node from the wrapper the dispatcher returns, and actions go
 * straight to the dispatcher's handleResult.
 */
package R;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/** Platform node provider that answers from a CallbackDispatcher's items. */
public class j_2 extends AccessibilityNodeProvider {
    public final CallbackDispatcher a;

    public j_2(CallbackDispatcher dispatcher) {
        this.a = dispatcher;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A missing item becomes null, which the platform reads as no node for that id.
        i item = a.getItem(virtualViewId);
        return item == null ? null : item.a;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return a.handleResult(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        i item = a.findItem(focus);
        return item == null ? null : item.a;
    }
}
