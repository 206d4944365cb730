package com.appx.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.prinovex.AppConfig;
import app.viewer.PdfDownloadCallback;

import com.appx.core.model.VideoDownloadQuality;
import com.appx.core.utils.FileEnDecryptManager;

import databinding.WebPlayerBinding;

import download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
        if (url != null) {
            download(url, new File(getCacheDir(), Integer.toHexString(url.hashCode()) + ".pdf"),
                    new PdfDownloadCallback(2, this, getIntent().getStringExtra("password"), getIntent().getBooleanExtra("decrypt", false)));
        }
    }

    /** Fetches url into file off the main thread; the listener hears back on the main thread. */
    public static void download(String url, File file, DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.addRequestProperty("Referer", AppConfig.getReferer());
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int current = done;
                        main.post(() -> listener.onProgressUpdate(current, total));
                    }
                } finally {
                    connection.disconnect();
                }
                main.post(() -> listener.onDownloaded(file, url));
            } catch (IOException e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    public void displayPdfFromFile(File file) {
        ((View) binding.downloadLayout.root).setVisibility(View.GONE);
        try {
            ((ImageView) binding.pdfImage).setImageBitmap(PdfViewerActivity.renderFirstPage(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)));
        } catch (Throwable error) {
            Toast.makeText(this, "Could not open " + file.getName(), Toast.LENGTH_LONG).show();
        }
    }

    public static void A1(String filePath, WebViewPlayerActivityNew activity, VideoDownloadQuality download) {
        activity.downloadVideo(filePath, download);
    }
}
