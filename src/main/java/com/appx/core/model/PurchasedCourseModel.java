package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

public class PurchasedCourseModel {
    @SerializedName("extended_validity_price")
    private String extendedValidityPrice;

    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }
}
