/*
 * Always PNG at quality 100; options ignored.
 */
package F5;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Image loading stand-in: bitmap to PNG bytes. */
public final class m_2 implements T1.i {
    @Override
    public D1.C_2 o(D1.C_2 resource, B1.i options) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        return () -> bytes;
    }
}
