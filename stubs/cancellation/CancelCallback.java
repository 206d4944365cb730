package cancellation;

/** Support-library stand-in (minified OnCancelListener): an operation was cancelled. */
public interface CancelCallback {
    void onCancel();
}
