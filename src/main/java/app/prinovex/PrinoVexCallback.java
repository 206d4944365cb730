package app.prinovex;

import android.app.Dialog;

/** Screen that reacts when the card of the bottom sheet shown by MultiPurposeHolder kind 25 is picked. */
public interface PrinoVexCallback {
    void onCardSelected(Dialog dialog);
}
