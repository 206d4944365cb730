/*
 * Purchased course read with Gson from course_name, price and extended_validity_price; only the
 * extended-validity price has a setter.
 */
package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

public class PurchasedCourseModel {
    @SerializedName("course_name")
    private String courseName;
    private String price;
    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;

    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }
}
