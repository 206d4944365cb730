/*
 * One download option for a video: its quality label and its URL.
 */
package com.appx.core.model;

public class VideoDownloadQuality {
    private String quality;
    private String url;

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }
}
