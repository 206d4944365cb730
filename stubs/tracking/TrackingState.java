package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

/** Report SDK internals: whether event tracking is switched on. */
public final class TrackingState {
    public static final TrackingState INSTANCE = new TrackingState();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private TrackingState() {
    }
}
