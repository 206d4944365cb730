package k5;

/** Kotlin runtime default random source (minified Random.Default). */
public final class e_2 extends d_2 {
    public static final d_2 a = new e_2();
}
