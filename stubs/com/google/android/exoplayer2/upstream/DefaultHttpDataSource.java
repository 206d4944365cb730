package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** ExoPlayer stand-in: HTTP reads that carry the factory's default headers. */
public final class DefaultHttpDataSource {
    /** Makes connections with the default request properties set. */
    public static final class Factory {
        private final Map<String, String> defaultRequestProperties = new HashMap<>();

        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            defaultRequestProperties.clear();
            defaultRequestProperties.putAll(properties);
            return this;
        }

        /**
         * ExoPlayer's factory has no such method and builds DataSource objects; this opens a bare
         * HttpURLConnection carrying the stored headers.
         */
        public HttpURLConnection open(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : defaultRequestProperties.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            return connection;
        }
    }
}
