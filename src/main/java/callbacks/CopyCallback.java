package callbacks;

import java.io.File;

/** Told on the main thread when a file copy finished or failed. */
public interface CopyCallback {
    void onCopied(File target);

    void onCopyFailed(Exception error);
}
