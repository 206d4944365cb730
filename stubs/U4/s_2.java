package U4;

import java.util.Collection;

/** Kotlin runtime collection helpers (minified): addAll from an Iterable. */
public final class s_2 {
    public static boolean D(Collection collection, Iterable elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }
}
