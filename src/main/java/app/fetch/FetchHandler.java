/*
 * Runs downloads for one namespace. Public calls update each DownloadItem's status in the
 * database, notify listeners through the ListenerCoordinator and start work. A fixed pool runs
 * each download in download, which writes progress back to the store. The active map ties each
 * running id to a stop flag, and stateLock keeps stopping and the worker's save apart, so a
 * worker's save after its item was paused or removed does nothing. create builds the whole set:
 * logger, database, notification controller and this handler inside a FetchController.
 */
package app.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import config.NotificationConfig;
import database.DownloadDatabase;
import downloads.DownloadItem;
import downloads.DownloadListener;
import downloads.DownloadRequest;
import downloads.FetchConfig;
import fetchcore.FetchLogger;
import fetchcore.ListenerCoordinator;
import fetchcore.TaskHandler;
import notifications.NotificationFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

/** Download engine of one namespace: stores downloads, fetches them over HTTP on worker threads, reports changes. */
public final class FetchHandler {
    public final String namespace;
    public final DownloadDatabase database;
    public final FetchLogger logger;
    public final ListenerCoordinator listenerCoordinator;
    public final List<DownloadListener> listeners = new ArrayList<>();
    public final NotificationListener notificationListener;
    private final ExecutorService executor;
    // Running downloads by id; setting the flag stops the worker.
    private final Map<Integer, AtomicBoolean> active = new ConcurrentHashMap<>();
    /**
     * Held by pause, remove and save, so setting a stop flag and a worker's database write never
     * interleave.
     */
    private final Object stateLock = new Object();

    public FetchHandler(String namespace, DownloadDatabase database, FetchLogger logger, ListenerCoordinator coordinator,
                        NotificationListener notificationListener, int concurrentLimit) {
        this.namespace = namespace;
        this.database = database;
        this.logger = logger;
        this.listenerCoordinator = coordinator;
        this.notificationListener = notificationListener;
        // concurrentLimit threads cap how many downloads transfer at once; further started
        // downloads wait in the executor's queue while already counted in active.
        this.executor = Executors.newFixedThreadPool(concurrentLimit);
    }

    public static FetchController create(Context context, String namespace) {
        Handler uiHandler = new Handler(Looper.getMainLooper());
        FetchLogger logger = new FetchLogger("Fetch-" + namespace);
        DownloadDatabase database = new DownloadDatabase(context, namespace);
        FetchController notificationManager = new FetchController(new NotificationConfig(context, "downloads_" + namespace),
                new NotificationFactory(), uiHandler);
        FetchConfig config = new FetchConfig(2);
        FetchHandler handler = new FetchHandler(namespace, database, logger, ListenerCoordinator.INSTANCE,
                (NotificationListener) notificationManager.runnable, config.concurrentLimit);
        return new FetchController(config, new TaskHandler("FetchHandler-" + namespace), uiHandler, handler, logger,
                notificationManager, database);
    }

    /** A finished or running download is returned as it is; anything else is stored as queued and started. */
    public ArrayList<DownloadItem> enqueue(List<DownloadRequest> requests) {
        ArrayList<DownloadItem> result = new ArrayList<>();
        for (DownloadRequest request : requests) {
            DownloadItem item = database.get(request.id);
            // Reused as is when stored as completed or when a worker holds the id; otherwise,
            // including a failed or paused one, it is rebuilt from the request and queued again.
            if (item == null || item.status != DownloadItem.COMPLETED && !active.containsKey(item.id)) {
                item = new DownloadItem();
                item.id = request.id;
                item.namespace = namespace;
                item.url = request.url;
                item.file = request.file;
                item.group = request.group;
                item.headers.putAll(request.headers);
                item.created = System.currentTimeMillis();
                queue(item, (l, d) -> l.onQueued(d, false));
            }
            result.add(item);
        }
        return result;
    }

    public List<DownloadItem> getByGroup(int group) {
        return database.getByGroup(group);
    }

    public ArrayList<DownloadItem> resumeDownloads(List<Integer> ids) {
        ArrayList<DownloadItem> result = new ArrayList<>();
        for (DownloadItem item : database.getByIds(ids)) {
            // Only paused, failed or cancelled downloads resume; queued, running or completed ones
            // are left out of the result.
            if (item.status == DownloadItem.PAUSED || item.status == DownloadItem.FAILED || item.status == DownloadItem.CANCELLED) {
                // The old error text is cleared before the item is saved again as queued.
                item.error = null;
                queue(item, DownloadListener::onResumed);
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList<DownloadItem> queueDownloads(List<Integer> ids) {
        ArrayList<DownloadItem> result = new ArrayList<>();
        for (DownloadItem item : database.getByIds(ids)) {
            if (item.status != DownloadItem.COMPLETED && !active.containsKey(item.id)) {
                queue(item, (l, d) -> l.onQueued(d, false));
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList<DownloadItem> pauseDownloads(List<DownloadItem> items) {
        ArrayList<DownloadItem> result = new ArrayList<>();
        for (DownloadItem item : items) {
            if (item.status == DownloadItem.QUEUED || item.status == DownloadItem.DOWNLOADING) {
                synchronized (stateLock) {
                    // Stopping and saving PAUSED under stateLock means the worker's next save sees
                    // its flag and writes nothing, so PAUSED stays.
                    stop(item.id);
                    DownloadItem stored = database.get(item.id);
                    // The stored copy is preferred, so the paused record keeps the worker's last
                    // saved progress.
                    item = stored != null ? stored : item;
                    item.status = DownloadItem.PAUSED;
                    database.save(item);
                }
                dispatch(item, DownloadListener::onPaused);
                result.add(item);
            }
        }
        return result;
    }

    public List<DownloadItem> remove(List<DownloadItem> items, boolean deleteFiles) {
        for (DownloadItem item : items) {
            synchronized (stateLock) {
                // The worker is stopped before the row is deleted, so a later save by that worker
                // cannot bring the row back.
                stop(item.id);
                database.delete(item);
            }
            if (deleteFiles) {
                // The file is removed only with deleteFiles, and its boolean result is not
                // checked; the items come back with DELETED or REMOVED set.
                new File(item.file).delete();
                item.status = DownloadItem.DELETED;
                dispatch(item, DownloadListener::onDeleted);
            } else {
                item.status = DownloadItem.REMOVED;
                dispatch(item, DownloadListener::onRemoved);
            }
        }
        return items;
    }

    /** Downloads cut off while running go back to the queue. */
    public void init() {
        // A row still DOWNLOADING but without an entry in active has no worker, so it is set back
        // to QUEUED and restarted below.
        for (DownloadItem item : database.getByStatus(DownloadItem.DOWNLOADING)) {
            if (!active.containsKey(item.id)) {
                item.status = DownloadItem.QUEUED;
                database.save(item);
            }
        }
        startQueued();
    }

    /** Starts every queued download without a worker; returns how many run now. */
    public int startQueued() {
        // start skips ids already in active, so calling this again does not run a download twice.
        for (DownloadItem item : database.getByStatus(DownloadItem.QUEUED)) {
            start(item);
        }
        // The count includes started downloads still waiting for a pool thread.
        return active.size();
    }

    private void queue(DownloadItem item, BiConsumer<DownloadListener, DownloadItem> event) {
        item.status = DownloadItem.QUEUED;
        database.save(item);
        dispatch(item, event);
        start(item);
    }

    private void stop(int id) {
        // Removing the entry and setting the flag go together, so a new start for the same id gets
        // a fresh flag while the old worker still sees its own as stopped.
        AtomicBoolean flag = active.remove(id);
        if (flag != null) {
            flag.set(true);
        }
    }

    private void start(DownloadItem item) {
        AtomicBoolean stopped = new AtomicBoolean();
        // putIfAbsent lets only the first caller for an id start a worker.
        if (active.putIfAbsent(item.id, stopped) == null) {
            // The worker gets its own copy, so its progress updates do not change the item the
            // caller holds or returned.
            DownloadItem work = item.copy();
            executor.execute(() -> download(work, stopped));
        }
    }

    private boolean save(DownloadItem item, AtomicBoolean stopped) {
        synchronized (stateLock) {
            if (!stopped.get()) {
                database.save(item);
            }
            return !stopped.get();
        }
    }

    private void download(DownloadItem item, AtomicBoolean stopped) {
        HttpURLConnection connection = null;
        try {
            File file = new File(item.file);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // A partial file from an earlier try is resumed with a Range header; a server that
            // answers 200 instead of 206 sends the whole file, which then overwrites it from the
            // start.
            long existing = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(item.url).openConnection();
            for (Map.Entry<String, String> header : item.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            // Status 400 and above becomes a failure through the catch below.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + item.url);
            }
            boolean append = existing > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            long start = append ? existing : 0;
            long length = connection.getContentLengthLong();
            // With 1000 bytes on disk and a 206 reply of length 500, total is 1500 and downloaded
            // starts at 1000; an unknown length gives total -1.
            item.total = length >= 0 ? start + length : -1;
            item.downloaded = start;
            item.status = DownloadItem.DOWNLOADING;
            // A download paused or removed before the first response stops here without writing.
            if (!save(item, stopped)) {
                return;
            }
            long begin = System.currentTimeMillis();
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                // The flag is checked after each read, so a stop ends the copy before the next
                // chunk is written.
                while ((read = in.read(buffer)) != -1 && !stopped.get()) {
                    out.write(buffer, 0, read);
                    item.downloaded += read;
                    long now = System.currentTimeMillis();
                    // Progress is saved and reported at most every 500 ms; the first chunk always
                    // reports because lastReport starts at 0.
                    if (now - lastReport >= 500) {
                        lastReport = now;
                        if (!save(item, stopped)) {
                            return;
                        }
                        // Speed counts only the bytes of this run: 2,000,000 new bytes in 4000 ms
                        // give 500,000 bytes per second, and Math.max avoids division by zero in
                        // the first millisecond.
                        long speed = (item.downloaded - start) * 1000 / Math.max(1, now - begin);
                        // With total 3,000,000, downloaded 2,000,000 and that speed, eta is 2000
                        // ms; an unknown total or zero speed gives -1.
                        long eta = item.total > 0 && speed > 0 ? (item.total - item.downloaded) * 1000 / speed : -1;
                        dispatch(item, (l, d) -> l.onProgress(d, eta, speed));
                        // The notification listener gets a copy because the worker keeps changing
                        // this item.
                        notificationListener.onProgress(item.copy());
                    }
                }
            }
            // A stop during the copy leaves the status to whoever stopped it.
            if (stopped.get()) {
                return;
            }
            item.status = DownloadItem.COMPLETED;
            // total is set to the bytes actually counted, so an unknown length ends as a real
            // size.
            item.total = item.downloaded;
            if (save(item, stopped)) {
                dispatch(item, DownloadListener::onCompleted);
                notificationListener.onCompleted(item.copy());
            }
        } catch (Exception e) {
            // Any exception, HTTP error statuses included, marks the download FAILED with the
            // exception text as its error; if it was stopped meanwhile, nothing is saved or
            // reported.
            item.status = DownloadItem.FAILED;
            item.error = String.valueOf(e);
            if (save(item, stopped)) {
                logger.error("Download failed " + item, e);
                dispatch(item, (l, d) -> l.onError(d, e));
                notificationListener.onError(item.copy());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // The two-argument remove drops only this worker's own entry, so a newer worker
            // started for the same id after a stop stays registered.
            active.remove(item.id, stopped);
        }
    }

    private void dispatch(DownloadItem item, BiConsumer<DownloadListener, DownloadItem> event) {
        listenerCoordinator.dispatch(namespace, item, event);
    }
}
