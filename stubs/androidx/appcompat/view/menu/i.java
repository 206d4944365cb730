package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for appcompat CascadingMenuPopup (minified): the open menu levels and the handler for hover delays. */
public class i {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final List<h_2> i = new ArrayList<>();
}
