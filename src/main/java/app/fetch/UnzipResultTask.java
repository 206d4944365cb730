package app.fetch;

import app.callback.FileDownloadListener;
import app.download.DownloadService;

/** Runs on the main thread after an extraction: tells the listener, then lets the service finish. */
public final class UnzipResultTask implements Runnable {
    private final DownloadService downloadService;
    private final boolean normal;
    private final FileDownloadListener listener;

    public UnzipResultTask(DownloadService downloadService, boolean normal, FileDownloadListener listener) {
        this.downloadService = downloadService;
        this.normal = normal;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onFileDownloaded(normal);
        }
        if (downloadService != null) {
            downloadService.onUnzipFinished(normal);
        }
    }
}
