/*
 * Inflates the player layout and, when the intent has a "url", passes it to an AppComponent bound
 * to the main looper, with a PdfDownloadCallback built from the intent extras as its listener.
 * displayPdfFromFile hides the download panel and shows the file's rendered first page in the
 * image view. A1 is a static bridge that forwards a path and quality to downloadVideo on a given
 * instance.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.net.AppComponent;
import app.viewer.PdfDownloadCallback;

import com.appx.core.model.VideoDownloadQuality;
import com.appx.core.utils.FileEnDecryptManager;

import databinding.WebPlayerBinding;

import java.io.File;

/**
 * Downloads the PDF in the intent's "url" (with its "password" and "decrypt" flag), showing the
 * progress, then shows its first page; PdfDownloadCallback drives the steps.
 */
public class WebViewPlayerActivityNew extends CustomAppCompatActivity {
    public WebPlayerBinding binding;
    public File downloadedFile;
    public FileEnDecryptManager fileEnDecryptManager;
    public boolean isDecrypted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        String url = getIntent().getStringExtra("url");
        // With no "url" extra nothing is opened, and the screen keeps its freshly inflated layout.
        if (url != null) {
            // The handler runs on the main looper, so whatever the component posts through it runs
            // on the UI thread.
            AppComponent pdf = new AppComponent(this, new Handler(Looper.getMainLooper()), null, 14);
            pdf.listener = new PdfDownloadCallback(2, this, getIntent().getStringExtra("password"), getIntent().getBooleanExtra("decrypt", false));
            pdf.openPdf(url);
        }
    }

    /**
     * The panel is hidden before rendering, so it stays hidden even when rendering fails.
     */
    public void displayPdfFromFile(File file) {
        ((View) binding.downloadLayout.root).setVisibility(View.GONE);
        // Any throwable from opening or rendering is caught and shown as a long toast naming the
        // file, so the activity does not crash.
        try {
            ((ImageView) binding.pdfImage).setImageBitmap(PdfViewerActivity.renderFirstPage(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)));
        } catch (Throwable error) {
            Toast.makeText(this, "Could not open " + file.getName(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the path and quality unchanged to the given activity's downloadVideo.
     */
    public static void A1(String filePath, WebViewPlayerActivityNew activity, VideoDownloadQuality download) {
        activity.downloadVideo(filePath, download);
    }
}
