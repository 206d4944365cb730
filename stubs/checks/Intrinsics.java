package checks;

/** Kotlin runtime intrinsics: null checks (h5.j_2 does the work) and equality. */
public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String paramName) {
        h5.j_2.f(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        h5.j_2.e(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
