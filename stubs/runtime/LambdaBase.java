package runtime;

/** Kotlin runtime lambda base: a function object of a given arity. */
public abstract class LambdaBase {
    public LambdaBase(int arity) {
    }
}
