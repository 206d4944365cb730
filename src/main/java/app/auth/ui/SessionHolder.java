package app.auth.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Static setup creates the logger init before the lazy session factory.
 */
public final class SessionHolder extends BaseSession {
    public static final LoggerInit initializer;
    public static final Lazy factory;

    static {
        initializer = new LoggerInit();
        // Wraps the provider so the value is built only when first needed.
        factory = LazyKt.lazy(SessionFactory.INSTANCE);
    }
}
