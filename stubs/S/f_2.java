/*
 * Delegates every call to the wrapped platform InputContentInfo.
 */
package S;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Support stand-in: keyboard-inserted content backed by the platform InputContentInfo. */
public final class f_2 implements g_2 {
    private final InputContentInfo info;

    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri c() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri f() {
        return info.getLinkUri();
    }

    @Override
    public Object j() {
        return info;
    }

    @Override
    public void e() {
        info.requestPermission();
    }
}
