package g5;

/** Kotlin runtime two-argument function (minified Function2). */
public interface p_2 {
    Object invoke(Object first, Object second);
}
