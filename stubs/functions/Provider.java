package functions;

/** Kotlin runtime no-argument function (Function0). */
public interface Provider {
    Object invoke();
}
