package download;

import java.io.File;
import java.io.IOException;

/** Callbacks of the file downloader used by the PDF viewer. */
public interface DownloadListener {
    void onDownloaded(File file, String url);

    void onError(IOException exception);

    void onProgressUpdate(int current, int total);
}
