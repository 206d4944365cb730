/*
 * Holds one current-affair entry; Gson fills date from the JSON key "created_at".
 */
package com.appx.core.model;

import com.google.gson.annotations.SerializedName;

public class CaModel {
    private String title;
    private String type;
    @SerializedName("created_at")
    private String date;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }
}
