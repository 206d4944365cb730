package tasks;

import android.os.Handler;

import app.fetch.FetchController;
import downloads.DownloadItem;
import fetchcore.ResultCallback;

import java.util.List;

/**
 * Receives the downloads an enqueue stored and hands the first one to the success callback, or an
 * error to the error callback when none was stored, on the UI handler.
 */
public final class EnqueueCallback implements ResultCallback {
    private final FetchController controller;
    private final ResultCallback onError;
    private final ResultCallback onSuccess;

    public EnqueueCallback(FetchController controller, ResultCallback onError, ResultCallback onSuccess, int kind) {
        this.controller = controller;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onResult(Object result) {
        List<DownloadItem> downloads = (List<DownloadItem>) result;
        Handler uiHandler = (Handler) controller.uiHandler;
        if (!downloads.isEmpty()) {
            if (onSuccess != null) {
                uiHandler.post(() -> onSuccess.onResult(downloads.get(0)));
            }
        } else if (onError != null) {
            uiHandler.post(() -> onError.onResult(new IllegalStateException("Nothing was enqueued")));
        }
    }
}
