package collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Kotlin runtime sortWith: sorts the list in place when it has more than one element. */
public final class ListSorting {
    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
