package com.appx.core.viewmodel;

import com.google.gson.JsonObject;

import java.util.List;

/** Told the items a fetch brought, or why it failed. */
public interface ListListener {
    void onItems(List<JsonObject> items);

    void onFailed(int code, String message);
}
