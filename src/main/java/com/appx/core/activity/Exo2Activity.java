package com.appx.core.activity;

import app.auth.ui.CallbackDispatcher;

/** ExoPlayer screen; its speed spinner dispatches as type 6. */
public class Exo2Activity extends CustomExoPlayerActivity {
    @Override
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(6, speeds, this);
    }
}
