package com.appx.core.activity;

import android.content.DialogInterface;

/** Dialog button that only closes its dialog (the "Cancel" of the unzip-space prompt is kind 12). */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public DialogButtonListener(int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
