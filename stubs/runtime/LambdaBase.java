package runtime;

/** Kotlin runtime lambda base: a function object of a given arity. */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
