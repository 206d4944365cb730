/*
 * Holds a chat URL and an admin flag, read only through getters.
 */
package com.appx.core.model;

public class AUUIChatModel {
    private String url;
    private boolean admin;

    public String getUrl() {
        return url;
    }

    public boolean isAdmin() {
        return admin;
    }
}
