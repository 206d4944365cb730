package com.appx.core.fragment;

import android.app.Dialog;
import android.view.View;

import app.net.MultiPurposeHolder;
import app.prinovex.PrinoVexCallback;

/** Click listener of the screens' sheets; kind 21 is the card of MultiPurposeHolder's bottom sheet. */
public final class FragmentClickListener implements View.OnClickListener {
    public final MultiPurposeHolder holder;
    public final Dialog dialog;

    public FragmentClickListener(int kind, MultiPurposeHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Kind 21: the holder (kind 25) keeps the screen that reacts to the picked card.
        ((PrinoVexCallback) holder.target).onCardSelected(dialog);
    }
}
