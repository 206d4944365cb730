package pdf;

/** Told when the PDF view cannot load its document. */
public interface ErrorListener {
    void onError(Throwable error);
}
