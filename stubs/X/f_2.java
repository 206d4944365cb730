package X;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Preferences-store stand-in (minified DataStore): its data flow and a transforming update. */
public interface f_2 {
    u5.g_2 getData();

    Object collectUpdates(Function2 transform, Continuation continuation);
}
