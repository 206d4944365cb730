package androidx.appcompat.app;

import android.util.LongSparseArray;

/** Stand-in for appcompat's ResourcesFlusher helper (minified). */
public final class L {
    /** Empties a resource cache's entries. */
    public static void a(LongSparseArray<?> entries) {
        entries.clear();
    }
}
