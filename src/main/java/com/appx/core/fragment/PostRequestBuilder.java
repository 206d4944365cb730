package com.appx.core.fragment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.RequestCallback;

/** A POST of a JSON body to a path of the backend, with the callback its reply goes to. */
public final class PostRequestBuilder {
    public final String graphPath;
    public final JSONObject body;
    public final RequestCallback callback;

    PostRequestBuilder(String graphPath, JSONObject body, RequestCallback callback) {
        this.graphPath = graphPath;
        this.body = body;
        this.callback = callback;
    }

    /** accessToken is unused: the backend takes these posts without one. */
    public static PostRequestBuilder newPostRequest(Object accessToken, String graphPath, JSONObject body, RequestCallback callback) {
        return new PostRequestBuilder(graphPath, body, callback);
    }

    /** Sends the body to the backend base URL + graphPath and returns the JSON reply. */
    public JSONObject execute() throws IOException {
        Request request = new Request.Builder().url(com.bumptech.glide.c_2.a + graphPath)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + graphPath);
            }
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
