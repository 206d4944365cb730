package app.fetch;

import android.os.Handler;

import config.NotificationConfig;
import downloads.DownloadItem;
import downloads.DownloadListener;
import notifications.NotificationFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * The runnable of the notification-manager form of FetchController: keeps the latest state of
 * each download, updates its system notification on the IO handler and tells the listeners of
 * its group on the UI handler.
 */
public final class NotificationListener {
    private final FetchController manager;
    private final NotificationFactory factory = new NotificationFactory();

    public NotificationListener(FetchController manager) {
        this.manager = manager;
    }

    public void onQueued(boolean waitingOnNetwork, DownloadItem download) {
        handle(download, (l, d) -> l.onQueued(d, waitingOnNetwork));
    }

    public void onResumed(DownloadItem download) {
        handle(download, DownloadListener::onResumed);
    }

    public void onPaused(DownloadItem download) {
        handle(download, DownloadListener::onPaused);
    }

    public void onRemoved(DownloadItem download) {
        handle(download, DownloadListener::onRemoved);
    }

    public void onProgress(DownloadItem download) {
        handle(download, (l, d) -> l.onProgress(d, -1, -1));
    }

    public void onCompleted(DownloadItem download) {
        handle(download, DownloadListener::onCompleted);
    }

    public void onError(DownloadItem download) {
        handle(download, (l, d) -> l.onError(d, new Exception(d.error)));
    }

    private void handle(DownloadItem download, BiConsumer<DownloadListener, DownloadItem> event) {
        List<DownloadListener> groupListeners = new ArrayList<>();
        boolean gone = download.status == DownloadItem.REMOVED || download.status == DownloadItem.DELETED;
        synchronized (manager.lock) {
            LinkedHashMap<Integer, DownloadItem> states = (LinkedHashMap<Integer, DownloadItem>) manager.fetchHandler;
            if (gone) {
                states.remove(download.id);
            } else {
                states.put(download.id, download);
            }
            Set<WeakReference<DownloadListener>> refs = (Set<WeakReference<DownloadListener>>) ((LinkedHashMap) manager.store).get(download.group);
            if (refs != null) {
                for (WeakReference<DownloadListener> ref : refs) {
                    DownloadListener listener = ref.get();
                    if (listener != null) {
                        groupListeners.add(listener);
                    }
                }
            }
        }
        NotificationConfig config = (NotificationConfig) manager.configuration;
        ((Handler) manager.ioHandler).post(() -> {
            if (gone) {
                factory.cancel(config, download);
            } else {
                factory.show(config, download);
            }
        });
        if (!groupListeners.isEmpty()) {
            ((Handler) manager.uiHandler).post(() -> {
                for (DownloadListener listener : groupListeners) {
                    event.accept(listener, download);
                }
            });
        }
    }
}
