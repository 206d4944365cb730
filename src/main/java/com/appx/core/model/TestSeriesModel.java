/*
 * Test series entry with an id, a title and a logo, exposed read-only.
 */
package com.appx.core.model;

public class TestSeriesModel {
    private String id;
    private String title;
    private String logo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
