package fetchcore;

/** Receives the result of a queued download operation. */
public interface ResultCallback {
    void onResult(Object result);
}
