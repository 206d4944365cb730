package h5;

/** Kotlin runtime lambda base (minified): a function object of a given arity. */
public abstract class k_2 implements g5.l_2 {
    public final int arity;

    public k_2(int arity) {
        this.arity = arity;
    }
}
