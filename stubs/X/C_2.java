package X;

import kotlin.coroutines.Continuation;

/** Preferences-store stand-in (minified single-process store): holds the data and applies updates in order. */
public final class C_2 {
    private Object value;
    public final u5.g_2 c = () -> value;

    public C_2(Object initial) {
        this.value = initial;
    }

    /** Applies the update's transform to the current data and stores and returns the result. */
    public synchronized Object b(a0.c_2 update, Continuation continuation) {
        value = update.a.invoke(value, continuation);
        return value;
    }
}
