package K1;

import android.graphics.Bitmap;

/** Image loading stand-in: a bitmap resource and the pool it goes back to. */
public final class c_2 implements D1.C_2 {
    private final Bitmap bitmap;

    private c_2(Bitmap bitmap, E1.a_2 pool) {
        this.bitmap = bitmap;
    }

    public static c_2 e(E1.a_2 pool, Bitmap bitmap) {
        return bitmap == null ? null : new c_2(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
