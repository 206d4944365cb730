package g5;

/** Kotlin runtime one-argument function (minified Function1). */
public interface l_2 {
}
