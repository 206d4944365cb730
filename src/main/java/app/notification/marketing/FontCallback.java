package app.notification.marketing;

import android.graphics.Typeface;

/** Receives the result of a downloadable-font request on the main thread. */
public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
