package com.appx.core.model;

public class AUUIChatModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
