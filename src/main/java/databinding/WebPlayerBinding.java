/*
 * Inflates the web player layout without a parent and binds its PDF image and a nested progress
 * block, whose views are looked up inside the download_layout child rather than the whole screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.appx.core.R;

public final class WebPlayerBinding {
    public final View root;
    public final ImageView pdfImage;
    public final DownloadProgressBinding downloadLayout;

    private WebPlayerBinding(View view) {
        root = view;
        pdfImage = view.findViewById(R.id.pdf_image);
        downloadLayout = new DownloadProgressBinding(view.findViewById(R.id.download_layout));
    }

    public static WebPlayerBinding inflate(LayoutInflater inflater) {
        return new WebPlayerBinding(inflater.inflate(R.layout.activity_web_player, null, false));
    }
}
