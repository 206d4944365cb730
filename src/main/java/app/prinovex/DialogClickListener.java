package app.prinovex;

import android.app.Dialog;
import android.view.View;

/** Click listener that closes its dialog (kind 0). */
public final class DialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialog.dismiss();
        }
    }
}
