package com.appx.core.activity;

import app.auth.ui.CallbackDispatcher;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

/** ExoPlayer screen; type 7 takes the screen first and the speed list second. */
public class ExoActivity extends CustomExoPlayerActivity {
    @Override
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(7, this, speeds);
    }

    public static void onSpinnerItemSelected(ExoActivity activity, ArrayList list, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed((String) list.get(position));
    }
}
