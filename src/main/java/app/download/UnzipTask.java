/*
 * Runs one extraction for a MultiPurposeHolder: it unzips the archive, shows any IOException
 * through the holder, removes its path from the holder's map of work in progress, and then posts
 * the result for the service and listener.
 */
package app.download;

import android.content.Context;

import app.callback.FileDownloadListener;
import app.net.MultiPurposeHolder;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/** Extracts one archive on the unzip executor, then frees its slot and posts the result. */
public final class UnzipTask implements Runnable {
    private final MultiPurposeHolder holder;
    private final File zipFile;
    private final File targetDir;
    private final Context context;
    private final String path;
    private final DownloadService downloadService;
    private final FileDownloadListener listener;

    public UnzipTask(MultiPurposeHolder holder, File zipFile, File targetDir, Context context, String path,
                     DownloadService downloadService, FileDownloadListener listener) {
        this.holder = holder;
        this.zipFile = zipFile;
        this.targetDir = targetDir;
        this.context = context;
        this.path = path;
        this.downloadService = downloadService;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean success = false;
        // The path entry is removed in finally, so even a failed extraction drops its entry from
        // the holder's map.
        try {
            MultiPurposeHolder.unzip(zipFile, targetDir, context);
            success = true;
        } catch (IOException e) {
            MultiPurposeHolder.showError(context, e);
        } finally {
            ((Map) holder.target).remove(path);
        }
        // success is true only when unzip returned without an IOException.
        MultiPurposeHolder.postResult(downloadService, success, listener);
    }
}
