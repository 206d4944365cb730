package S;

import android.content.ClipDescription;
import android.net.Uri;

/** Support stand-in: content inserted by a keyboard: content URI c, description, link URI f, platform object j; e asks for read permission. */
public interface g_2 {
    Uri c();

    ClipDescription getDescription();

    Uri f();

    Object j();

    void e();
}
