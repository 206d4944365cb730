package j$.util;

/** Desugared-library Objects. */
public final class Objects {
    public static String toString(Object o) {
        return String.valueOf(o);
    }
}
