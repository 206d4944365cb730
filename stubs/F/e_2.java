package F;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Support-library stand-in (minified ContextCompat): themed resources of a context. */
public final class e_2 {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
