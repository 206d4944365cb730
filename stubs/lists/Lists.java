package lists;

import java.util.Collections;
import java.util.List;

/** Kotlin runtime listOf(element): an immutable one-element list. */
public final class Lists {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
