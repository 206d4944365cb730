package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Stand-in for appcompat AlertController: the buttons of an alert dialog and the messages they
 * send. Message 1 dismisses the dialog; a button message calls its listener with the button id.
 */
public class AlertController {
    public final DialogInterface mDialog;
    public final Handler mHandler;
    public View mButtonPositive;
    public View mButtonNegative;
    public View mButtonNeutral;
    public Message mButtonPositiveMessage;
    public Message mButtonNegativeMessage;
    public Message mButtonNeutralMessage;

    public AlertController(DialogInterface dialog) {
        this.mDialog = dialog;
        this.mHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else if (msg.obj instanceof DialogInterface.OnClickListener) {
                ((DialogInterface.OnClickListener) msg.obj).onClick(mDialog, msg.what);
            }
            return true;
        });
    }
}
