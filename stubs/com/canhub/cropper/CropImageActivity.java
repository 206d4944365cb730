package com.canhub.cropper;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/** Stand-in for the image cropper's activity; v0 handles its "pick a source" dialog. */
public class CropImageActivity extends Activity {
    public static final int SOURCE_CAMERA = 0;
    public static final int SOURCE_GALLERY = 1;

    /** The dialog's first entry is the camera, the second the gallery; the callback gets the chosen source. */
    public static void v0(Function1 openSource, DialogInterface dialog, int which) {
        openSource.invoke(which == 0 ? SOURCE_CAMERA : SOURCE_GALLERY);
    }
}
