package app.contacts;

/** A screen that can upload the user's contacts when an item is opened. */
public interface ContactUploadHandler {
    void triggerContactUpload();
}
