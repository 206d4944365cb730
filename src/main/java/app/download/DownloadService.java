/*
 * A started service that fetches an archive over HTTP on its own thread and then calls startUnzip
 * on a MultiPurposeHolder from the main thread. Only the file transfer runs off the main thread;
 * the unzip start and the finish broadcast run on it through mainHandler. A failed fetch shows an
 * error and reports failure through onUnzipFinished, which also stops the service.
 */
package app.download;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.net.MultiPurposeHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an offline archive ("url" into "zip_path") on a worker thread, extracts it into
 * "target_dir" and broadcasts ACTION_UNZIP_FINISHED with "success" when done.
 */
public class DownloadService extends Service {
    public static final String ACTION_UNZIP_FINISHED = "com.appx.core.action.UNZIP_FINISHED";

    private final MultiPurposeHolder unzipper = new MultiPurposeHolder(24);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart with a null intent, or a start without a url, stops only this start id.
        if (intent == null || intent.getStringExtra("url") == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");
        File zipFile = new File(intent.getStringExtra("zip_path"));
        File targetDir = new File(intent.getStringExtra("target_dir"));
        new Thread(() -> {
            try {
                fetch(url, zipFile);
                mainHandler.post(() -> unzipper.startUnzip(zipFile, targetDir, this, null, this));
            } catch (IOException e) {
                MultiPurposeHolder.showError(this, e);
                mainHandler.post(() -> onUnzipFinished(false));
            }
        }, "DownloadService").start();
        // Not sticky, so a killed process does not get the service restarted with a null intent.
        return START_NOT_STICKY;
    }

    private static void fetch(String url, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Error statuses become an IOException before any file is opened, so a 404 leaves no
            // new zip file behind.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // Copies in 8 KB chunks; an existing file at zip_path is overwritten, not appended to.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Called on the main thread when an extraction ended. */
    public void onUnzipFinished(boolean success) {
        // setPackage limits the broadcast to receivers inside this app.
        sendBroadcast(new Intent(ACTION_UNZIP_FINISHED).setPackage(getPackageName()).putExtra("success", success));
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
