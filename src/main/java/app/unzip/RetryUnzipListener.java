package app.unzip;

import android.content.Context;
import android.content.DialogInterface;

import app.callback.FileDownloadListener;
import app.download.DownloadService;
import app.net.MultiPurposeHolder;

import java.io.File;

/** "Retry" of the not-enough-space dialog: starts the same extraction again. */
public final class RetryUnzipListener implements DialogInterface.OnClickListener {
    private final MultiPurposeHolder holder;
    private final File zipFile;
    private final File targetDir;
    private final DownloadService downloadService;
    private final FileDownloadListener listener;
    private final Context context;

    public RetryUnzipListener(MultiPurposeHolder holder, File zipFile, File targetDir, DownloadService downloadService,
                              FileDownloadListener listener, Context context) {
        this.holder = holder;
        this.zipFile = zipFile;
        this.targetDir = targetDir;
        this.downloadService = downloadService;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        holder.startUnzip(zipFile, targetDir, downloadService, listener, context);
    }
}
