/*
 * Finds the progress bar and percent text inside an already inflated download layout; the
 * package-private constructor lets WebPlayerBinding build it.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appx.core.R;

public final class DownloadProgressBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final TextView progressText;

    DownloadProgressBinding(View view) {
        root = view;
        progressBar = view.findViewById(R.id.download_progress_bar);
        progressText = view.findViewById(R.id.download_progress_percent);
    }
}
