package K1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

/** Image loading stand-in: reads one image source: orientation d, decode i, type p; k stops buffer growth. */
public interface x_2 {
    int d() throws IOException;

    Bitmap i(BitmapFactory.Options options);

    ImageHeaderParser$ImageType p() throws IOException;

    void k();
}
