/*
 * Study material entry with an id, a title and an image, exposed read-only.
 */
package com.appx.core.model;

public class StudyModel {
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
