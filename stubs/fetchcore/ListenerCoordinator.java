package fetchcore;

import android.os.Handler;
import android.os.Looper;

import downloads.DownloadItem;
import downloads.DownloadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/** Keeps the listeners of every namespace and delivers download events to them on the main thread. */
public final class ListenerCoordinator {
    public static final ListenerCoordinator INSTANCE = new ListenerCoordinator();

    private final Map<String, List<DownloadListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void addListener(String namespace, DownloadListener listener) {
        listeners.computeIfAbsent(namespace, k -> new ArrayList<>()).add(listener);
    }

    public synchronized void removeListener(String namespace, DownloadListener listener) {
        List<DownloadListener> list = listeners.get(namespace);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void dispatch(String namespace, DownloadItem download, BiConsumer<DownloadListener, DownloadItem> event) {
        List<DownloadListener> snapshot;
        synchronized (this) {
            List<DownloadListener> list = listeners.get(namespace);
            snapshot = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        DownloadItem copy = download.copy();
        mainHandler.post(() -> {
            for (DownloadListener listener : snapshot) {
                event.accept(listener, copy);
            }
        });
    }
}
