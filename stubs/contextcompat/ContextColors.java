package contextcompat;

import android.content.Context;

/** Stand-in for ContextCompat's color lookup. */
public final class ContextColors {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
