package callbacks;

/** Share-SDK stand-in: the result callback registered for one activity request code. */
public final class RequestCallback {
    public RequestCallback(int requestCode) {
    }
}
