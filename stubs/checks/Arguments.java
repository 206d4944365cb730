package checks;

/** Argument precondition: fails on a null argument, naming it (h5.j_2.e does the check). */
public final class Arguments {
    public static <T> T notNull(T value, String name) {
        h5.j_2.e(value, name);
        return value;
    }
}
