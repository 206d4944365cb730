package checks;

/** Argument precondition: fails on a null argument, naming it. */
public final class Arguments {
    private Arguments() {
    }

    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }
}
