/*
 * Renders page one of the PDF behind the intent's data URI into a full-screen ImageView. Any error
 * while opening or rendering is caught and passed, with the URI, to a CallbackDispatcher.
 * onPdfError shows the URI in a toast and closes the screen.
 */
package com.appx.core.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.Toast;

import app.auth.ui.CallbackDispatcher;

/** Shows the first page of the PDF in the intent's data; a failure goes to onPdfError. */
public class PdfViewerActivity extends CustomAppCompatActivity {
    public ImageView pageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageView = new ImageView(this);
        setContentView(pageView);
        Uri uri = getIntent().getData();
        try {
            pageView.setImageBitmap(renderFirstPage(getContentResolver().openFileDescriptor(uri, "r")));
        } catch (Throwable error) {
            new CallbackDispatcher(0, this, uri).onError(error);
        }
    }

    public static Bitmap renderFirstPage(ParcelFileDescriptor descriptor) throws java.io.IOException {
        // The descriptor, renderer and page are closed in reverse order even on failure, and a
        // document with no pages makes openPage(0) throw.
        try (ParcelFileDescriptor input = descriptor; PdfRenderer renderer = new PdfRenderer(input); PdfRenderer.Page page = renderer.openPage(0)) {
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            // A new bitmap is transparent, so it is painted white first to give the page a
            // background.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        }
    }

    public static void onPdfError(PdfViewerActivity activity, Uri uri, Throwable error) {
        Toast.makeText(activity, "Could not open " + uri, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
