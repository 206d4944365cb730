package runtime;

/** Kotlin runtime parameter check; h5.j_2.f does the work. */
public final class Checks {
    public static void requireParam(Object value, String paramName) {
        h5.j_2.f(value, paramName);
    }
}
