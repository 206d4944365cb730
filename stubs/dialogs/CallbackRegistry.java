package dialogs;

import callbacks.RequestCallback;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the share SDK's static callback registry: one result callback per request code. */
public final class CallbackRegistry {
    public static final CallbackRegistry instance = new CallbackRegistry();

    private final Map<Integer, RequestCallback> callbacks = new HashMap<>();

    public synchronized void register(int requestCode, RequestCallback callback) {
        callbacks.putIfAbsent(requestCode, callback);
    }
}
