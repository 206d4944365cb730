package com.skydoves.progressview;

/** Stand-in for the progress view's click listener: told the new highlight state. */
public interface OnProgressClickListener {
    void onClickProgress(boolean highlighting);
}
