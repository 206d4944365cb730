package com.appx.core.utils;

/** Opening an item may first ask to upload contacts: triggerUpload opens and uploads, skipUpload only opens. */
public interface ContactUploadCallback {
    void triggerUpload();

    void skipUpload();
}
