/*
 * Holds one course as the backend's JSON gives it. @SerializedName maps the snake_case keys, such
 * as "course_name" and "expiry_date", onto camelCase fields. Every field is a String, including
 * price, mrp and is_paid, so callers must parse them before doing arithmetic. Built by Gson, as in
 * PlanSelectionFragment, and Serializable.
 */
package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseModel implements Serializable {
    private String id;
    @SerializedName("course_name")
    private String courseName;
    @SerializedName("course_thumbnail")
    private String courseThumbnail;
    @SerializedName("folder_wise_course")
    private String folderWiseCourse;
    @SerializedName("expiry_date")
    private String expiryDate;
    private String price;
    private String mrp;
    @SerializedName("is_paid")
    private String isPaid;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getFolderWiseCourse() {
        return folderWiseCourse;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getIsPaid() {
        return isPaid;
    }
}
