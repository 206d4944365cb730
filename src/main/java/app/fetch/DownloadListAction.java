/*
 * Runs one download-list operation as a Kotlin Function0 that FetchController posts to the
 * TaskHandler held in its store field. The kind field picks the operation: 0 resumes, 1 queues, 2
 * pauses, and any other value runs the payload function to remove downloads. Each branch asks the
 * controller's FetchHandler to act, logs each affected download, and notifies the
 * NotificationListener reached through controller.ioHandler. It then posts a d_2 runnable holding
 * the callback and the result list to the controller's UI handler. When an exception is caught,
 * the error is logged and reported and nothing is posted to the callback.
 */
package app.fetch;

import android.os.Handler;

import downloads.DownloadItem;
import fetchcore.FetchLogger;
import fetchcore.ResultCallback;
import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DownloadListAction implements Function0 {
    /**
     * Set once at construction and read only by invoke; it also fixes which types payload and
     * target must have.
     */
    public final int kind;
    public final FetchController controller;
    public final Object payload;
    /**
     * In kinds 0, 1 and 2 the casts of target and payload run before the try block, so a
     * mismatched type escapes invoke as ClassCastException instead of being logged.
     */
    public final ResultCallback target;

    /**
     * Used by FetchController.retry: kind is fixed at 1, so payload must be a List of download ids
     * and target a StateDispatcher.
     */
    public DownloadListAction(FetchController controller, List payload, StateDispatcher target) {
        this.kind = 1;
        this.controller = controller;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    com.google.firebase.database.collection.a_2 callback = (com.google.firebase.database.collection.a_2) this.target;
                    List ids = (List) this.payload;
                    FetchController controller = this.controller;
                    try {
                        FetchHandler fetchHandler = (FetchHandler) controller.fetchHandler;
                        // getClass() here only forces a NullPointerException when the controller
                        // has no FetchHandler, which the catch then logs and reports.
                        fetchHandler.getClass();
                        // Resume works on the ids directly; only the downloads it returns are
                        // notified and handed to the callback.
                        ArrayList<DownloadItem> downloads = fetchHandler.resumeDownloads(ids);
                        for (DownloadItem download : downloads) {
                            // The notification listener is the runnable of the FetchController
                            // stored in ioHandler, so this controller must have been built by the
                            // seven-argument constructor with a notification-role controller.
                            NotificationListener notificationListener = (NotificationListener) ((FetchController) controller.ioHandler).runnable;
                            ((FetchLogger) controller.logger).debug("Queued download " + download);
                            // Each resumed download is reported as queued first and then as
                            // resumed, before the loop moves to the next download.
                            notificationListener.onQueued(false, download);
                            ((FetchLogger) controller.logger).debug("Resumed download " + download);
                            notificationListener.onResumed(download);
                        }
                        ((Handler) controller.uiHandler).post(new com.google.firebase.database.android.d_2(18, callback, downloads));
                    } catch (Exception e) {
                        ((FetchLogger) controller.logger).error("Fetch with namespace DownloadList error", e);
                        // Failures go to the reporter as well as the log, and the callback is
                        // skipped, so a failed call delivers no result at all.
                        ErrorReporter.report(e.getMessage());
                    }
                    // Returns Unit whether the operation succeeded or failed.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    FetchController controller = this.controller;
                    List ids = (List) this.payload;
                    StateDispatcher callback = (StateDispatcher) this.target;
                    try {
                        // For example retry(5) arrives here with ids [5]; whatever queueDownloads
                        // returns is announced with onQueued and then posted with code 17 to the
                        // StateDispatcher.
                        ArrayList<DownloadItem> downloads = ((FetchHandler) controller.fetchHandler).queueDownloads(ids);
                        for (DownloadItem download : downloads) {
                            ((FetchLogger) controller.logger).debug("Queued " + download + " for download");
                            ((NotificationListener) ((FetchController) controller.ioHandler).runnable).onQueued(false, download);
                        }
                        ((Handler) controller.uiHandler).post(new com.google.firebase.database.android.d_2(17, callback, downloads));
                    } catch (Exception e) {
                        ((FetchLogger) controller.logger).error("Fetch with namespace DownloadList error", e);
                        ErrorReporter.report(e.getMessage());
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    com.google.firebase.database.collection.a_2 callback = (com.google.firebase.database.collection.a_2) this.target;
                    List ids = (List) this.payload;
                    FetchController controller = this.controller;
                    try {
                        FetchHandler fetchHandler = (FetchHandler) controller.fetchHandler;
                        fetchHandler.getClass();
                        // Pause needs records rather than ids, so the ids are first looked up
                        // through the handler's database and copied into a list before
                        // pauseDownloads runs.
                        ArrayList<DownloadItem> downloads = fetchHandler.pauseDownloads(CollectionsKt.toList(fetchHandler.database.getByIds(ids)));
                        for (DownloadItem download : downloads) {
                            ((FetchLogger) controller.logger).debug("Paused download " + download);
                            ((NotificationListener) ((FetchController) controller.ioHandler).runnable).onPaused(download);
                        }
                        ((Handler) controller.uiHandler).post(new com.google.firebase.database.android.d_2(19, callback, downloads));
                    } catch (Exception e) {
                        ((FetchLogger) controller.logger).error("Fetch with namespace DownloadList error", e);
                        ErrorReporter.report(e.getMessage());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The payload must be a Function0 returning the list of removed downloads. Any
                    // other type fails a cast and ends in the catch below.
                    Function0 action = (Function0) this.payload;
                    FetchController controller = this.controller;
                    com.google.firebase.database.collection.a_2 callback = (com.google.firebase.database.collection.a_2) this.target;
                    try {
                        // The payload function does the removal itself; this branch only announces
                        // each returned download with onRemoved and forwards the list.
                        List downloads = (List) action.invoke();
                        for (DownloadItem download : (List<DownloadItem>) downloads) {
                            ((FetchLogger) controller.logger).debug("Removed download " + download);
                            ((NotificationListener) ((FetchController) controller.ioHandler).runnable).onRemoved(download);
                        }
                        ((Handler) controller.uiHandler).post(new com.google.firebase.database.android.d_2(13, callback, downloads));
                    } catch (Exception e) {
                        ((FetchLogger) controller.logger).error("Fetch with namespace DownloadList error", e);
                        ErrorReporter.report(e.getMessage());
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The payload must match the kind: a List of ids for kinds 0–2, and a Function0 for any other
     * value.
     */
    public DownloadListAction(Object payload, FetchController controller, ResultCallback target, int kind) {
        // Same fields as the three-argument constructor, with payload first and kind last;
        // FetchController passes 0 for resume, 2 for pause and 3 for executeTask.
        this.kind = kind;
        this.payload = payload;
        this.controller = controller;
        this.target = target;
    }
}
