package functions;

/** Kotlin runtime one-argument function (Function1). */
public interface Callback {
    Object invoke(Object argument);
}
