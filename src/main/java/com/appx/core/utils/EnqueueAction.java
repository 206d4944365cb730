package com.appx.core.utils;

import android.os.Handler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.fetch.FetchController;
import app.fetch.FetchHandler;
import app.fetch.NotificationListener;
import downloads.DownloadItem;
import fetchcore.FetchLogger;
import fetchcore.ResultCallback;

/**
 * Kind 2: adds the requests to the download queue on the task handler, reports each as queued,
 * then posts the list to callback on the UI handler; a failure is logged and posted to
 * errorCallback (when there is one).
 */
public final class EnqueueAction implements Function0 {
    public final List requests;
    public final FetchController controller;
    public final ResultCallback errorCallback;
    public final ResultCallback callback;

    public EnqueueAction(List requests, FetchController controller, ResultCallback errorCallback, ResultCallback callback, int kind) {
        this.requests = requests;
        this.controller = controller;
        this.errorCallback = errorCallback;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        Handler uiHandler = (Handler) controller.uiHandler;
        try {
            List downloads = ((FetchHandler) controller.fetchHandler).enqueue(requests);
            NotificationListener notificationListener = (NotificationListener) ((FetchController) controller.ioHandler).runnable;
            for (DownloadItem download : (List<DownloadItem>) downloads) {
                ((FetchLogger) controller.logger).debug("Enqueued download " + download);
                notificationListener.onQueued(true, download);
            }
            if (callback != null) {
                uiHandler.post(() -> callback.onResult(downloads));
            }
        } catch (Exception e) {
            ((FetchLogger) controller.logger).error("Fetch with namespace Enqueue error", e);
            if (errorCallback != null) {
                uiHandler.post(() -> errorCallback.onResult(e));
            }
        }
        return Unit.INSTANCE;
    }
}
