/*
 * Offline centre course with id, name and thumbnail. SerializedName reads the name and thumbnail
 * from the course_name and course_thumbnail keys.
 */
package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

public class OfflineCenterCourseModel {
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }
}
