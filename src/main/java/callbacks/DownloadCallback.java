package callbacks;

import java.io.File;

/** Told when a file download finishes, progresses or fails. */
public interface DownloadCallback {
    void onDownloadComplete(File file, String id);

    void onDownloadFailed(Exception error);

    void onProgressUpdate(int loadedBytes, int totalBytes);
}
