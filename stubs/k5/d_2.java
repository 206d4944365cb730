package k5;

/** Kotlin runtime random source (minified Random). */
public abstract class d_2 {
    public abstract int nextInt(int from, int until);
}
