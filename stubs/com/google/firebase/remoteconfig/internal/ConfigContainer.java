package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

/** Firebase Remote Config stand-in: the fetched config values. */
public final class ConfigContainer {
    public ConfigContainer(JSONObject configs) {
    }
}
