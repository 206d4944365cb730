/*
 * Adds or removes a download listener on the controller's FetchHandler as a task that
 * FetchController.addListener posts with kind 1 and removeListener posts with kind 0. Both paths
 * update the handler's own listeners collection while holding that collection as the lock, then
 * mirror the change in the listener coordinator under the handler's namespace.
 */
package app.fetch;

import com.appx.core.fragment.DownloadListenerFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerAction implements Function0 {
    public final int kind;
    public final FetchController controller;
    public final DownloadListenerFragment listener;

    public ListenerAction(FetchController controller, DownloadListenerFragment listener, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.listener = listener;
    }

    /**
     * Only the first equal entry is removed and logged, and the coordinator is told to remove the
     * listener even when none matched, still inside the lock.
     */
    private final Object removeListener() {
        FetchController controller = this.controller;
        DownloadListenerFragment listener = this.listener;
        FetchHandler fetchHandler = (FetchHandler) controller.fetchHandler;
        fetchHandler.getClass();
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (fetchHandler.listeners) {
            Iterator it = fetchHandler.listeners.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next(), listener)) {
                    it.remove();
                    fetchHandler.logger.debug("Removed listener " + listener);
                    break;
                }
            }
            fetchHandler.listenerCoordinator.removeListener(fetchHandler.namespace, listener);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Kind 0 removes; every other value adds.
        switch (this.kind) {
            case 0:
                return removeListener();
            default:
                {
                    FetchController controller = this.controller;
                    DownloadListenerFragment listener = this.listener;
                    FetchHandler fetchHandler = (FetchHandler) controller.fetchHandler;
                    fetchHandler.getClass();
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    synchronized (fetchHandler.listeners) {
                        fetchHandler.listeners.add(listener);
                    }
                    // Unlike removal, the coordinator call and the log run after the lock is
                    // released.
                    fetchHandler.listenerCoordinator.addListener(fetchHandler.namespace, listener);
                    fetchHandler.logger.debug("Added listener " + listener);
                    return Unit.INSTANCE;
                }
        }
    }
}
