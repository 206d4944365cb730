package X1;

/** Image loading stand-in: argument checks. */
public final class h_2 {
    public static <T> T c(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
