package downloads;

/** Download events; every method has an empty default so listeners override only what they need. */
public interface DownloadListener {
    default void onQueued(DownloadItem download, boolean waitingOnNetwork) {
    }

    default void onProgress(DownloadItem download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    default void onCompleted(DownloadItem download) {
    }

    default void onError(DownloadItem download, Throwable error) {
    }

    default void onPaused(DownloadItem download) {
    }

    default void onResumed(DownloadItem download) {
    }

    default void onRemoved(DownloadItem download) {
    }

    default void onDeleted(DownloadItem download) {
    }
}
