package collections;

import java.util.ArrayList;
import java.util.List;

/** Kotlin runtime toList: a copy of the elements in iteration order. */
public final class CollectionUtils {
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
