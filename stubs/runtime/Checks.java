package runtime;

/** Kotlin runtime parameter check. */
public final class Checks {
    private Checks() {
    }

    public static void requireParam(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
