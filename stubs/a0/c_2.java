package a0;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in for the preferences store's update step (minified): the transform to apply and the caller's continuation. */
public final class c_2 {
    public final Function2 a;

    public c_2(Function2 transform, Continuation continuation) {
        this.a = transform;
    }
}
