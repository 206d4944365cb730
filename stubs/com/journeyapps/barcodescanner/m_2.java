package com.journeyapps.barcodescanner;

import android.app.Activity;

/** Stand-in for the barcode scanner's capture manager (minified): the scanning activity. */
public class m_2 {
    public final Activity a;

    public m_2(Activity activity) {
        this.a = activity;
    }
}
