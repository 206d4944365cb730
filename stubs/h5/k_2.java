package h5;

/** Kotlin runtime lambda base (minified): a function object of a given arity. */
public abstract class k_2 implements g5.l_2 {
}
