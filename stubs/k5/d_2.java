package k5;

/** Kotlin runtime random source (minified Random). */
public abstract class d_2 {
}
