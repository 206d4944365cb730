package t1;

import android.content.ClipDescription;
import android.net.Uri;

/** Support stand-in: keyboard-inserted content before API 25, kept as plain values (no platform object). */
public final class e_2 implements S.g_2 {
    private final Uri contentUri;
    private final ClipDescription description;
    private final Uri linkUri;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri c() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri f() {
        return linkUri;
    }

    @Override
    public Object j() {
        return null;
    }

    @Override
    public void e() {
        // Before API 25 the URI grant comes with the editor's input connection; nothing to ask for.
    }
}
