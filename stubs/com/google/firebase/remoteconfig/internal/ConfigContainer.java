package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

/** Firebase Remote Config stand-in: the fetched config values. */
public final class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }
}
