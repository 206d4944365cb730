package com.appx.core.activity;

import app.auth.ui.CallbackDispatcher;

/** Plays a doubt's video answer; its speed spinner dispatches as type 8. */
public class InstantDoubtsAnswerActivity extends CustomExoPlayerActivity {
    @Override
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(8, speeds, this);
    }
}
