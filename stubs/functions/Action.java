package functions;

/** Kotlin runtime no-argument function used for queued work. */
public interface Action {
    Object invoke();
}
