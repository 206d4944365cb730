/*
 * Packages one removal as a function that runs later through invoke, with kind choosing the form
 * and payload holding its argument.
 */
package app.fetch;

import downloads.DownloadItem;
import downloads.DownloadQuery;
import fetchcore.FetchLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 removes the stored downloads matching a DownloadQuery (files kept) and reports them;
 * kind 1 deletes the downloads with the given ids, files included, and returns them.
 */
public final class ControllerAction implements Function0 {
    public final int kind;
    public final FetchController controller;
    public final Object payload;

    public ControllerAction(int kind, FetchController controller, Object payload) {
        this.kind = kind;
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        FetchHandler fetchHandler = (FetchHandler) controller.fetchHandler;
        if (kind == 1) {
            // The ids are looked up in the store first, so ids with no stored download are
            // skipped; remove with true deletes each file.
            return fetchHandler.remove(fetchHandler.database.getByIds((List<Integer>) payload), true);
        }
        DownloadQuery query = (DownloadQuery) payload;
        List<DownloadItem> matching = new ArrayList<>();
        // Every stored download is read and filtered in memory by the query.
        for (DownloadItem item : fetchHandler.database.getAll()) {
            if (query.matches(item)) {
                matching.add(item);
            }
        }
        // Each removed item is logged and passed to the notification listener held by the
        // controller in ioHandler.
        for (DownloadItem item : fetchHandler.remove(matching, false)) {
            ((FetchLogger) controller.logger).debug("Removed download " + item);
            ((NotificationListener) ((FetchController) controller.ioHandler).runnable).onRemoved(item);
        }
        return Unit.INSTANCE;
    }
}
