package app.callback;

/** Told when a downloaded file is ready; unzipped says whether it was an archive that was extracted. */
public interface FileDownloadListener {
    void onFileDownloaded(boolean unzipped);
}
