package U4;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin runtime collection helpers (minified): plus and joinToString. */
public final class m_2 {
    /** collection + element */
    public static ArrayList X(Object element, Collection collection) {
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /** collection + elements */
    public static ArrayList Y(Collection collection, Iterable elements) {
        ArrayList result = new ArrayList(collection);
        s_2.D(result, elements);
        return result;
    }

    /** joinToString; bits of mask mark the arguments left at their defaults (", ", "", ""). */
    public static String S(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        StringBuilder sb = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        String sep = (mask & 1) != 0 ? ", " : String.valueOf(separator);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(sep);
            }
            first = false;
            sb.append(item);
        }
        sb.append((mask & 4) != 0 || postfix == null ? "" : postfix);
        return sb.toString();
    }
}
