/*
 * Keeps at most one dialog from this class on screen: askContactUpload dismisses the previous one
 * before showing a share-or-skip prompt whose buttons run the given upload or skip action. The
 * static field holds the last dialog until dismissCurrent clears it.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class Dialogs {
    private static Dialog current;

    public static void askContactUpload(Context context, Runnable upload, Runnable skip) {
        dismissCurrent();
        current = new AlertDialog.Builder(context)
                .setMessage("Share your contacts with your mentor before opening?")
                .setPositiveButton("Share", (dialog, which) -> upload.run())
                .setNegativeButton("Not now", (dialog, which) -> skip.run())
                .show();
    }

    public static void dismissCurrent() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
