package browser;

import android.net.Uri;

/** Stand-in for a trusted-web-activity launch request: the page to open. */
public final class TwaLaunchRequest {
    public final Uri uri;

    public TwaLaunchRequest(Uri uri) {
        this.uri = uri;
    }
}
