package com.appx.core.utils;

/** Like ContactUploadCallback: refresh opens the item without the upload, triggerUpload opens and uploads. */
public interface UploadListener {
    void refresh();

    void triggerUpload();
}
