/*
 * Unlike Glide, there is no memory or disk cache, no downsampling and no cancelling of an earlier
 * load into the same view, so a slower earlier request can overwrite a later one.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Image loading stand-in: one image request. A resource id loads at once; a file, URI or URL
 * string loads on a worker thread and is delivered on the main thread.
 */
public final class l_2 {
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "image-load");
        thread.setDaemon(true);
        return thread;
    });
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Object model;

    l_2(Context context) {
        this.context = context;
    }

    public l_2 load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        // A resource id is set at once on the calling thread rather than loaded in the background.
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        WORKERS.execute(() -> {
            Bitmap bitmap = decode();
            main.post(() -> {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    public <T> void into(CustomTarget<T> target) {
        WORKERS.execute(() -> {
            Bitmap bitmap = decode();
            main.post(() -> {
                if (bitmap != null) {
                    target.onResourceReady((T) bitmap, null);
                } else {
                    target.onLoadFailed(null);
                }
            });
        });
    }

    private Bitmap decode() {
        try {
            if (model instanceof Integer) {
                return BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            }
            if (model instanceof File) {
                return BitmapFactory.decodeFile(((File) model).getPath());
            }
            String url = model instanceof Uri || model instanceof String ? model.toString() : null;
            if (url == null || url.isEmpty()) {
                return null;
            }
            try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                byte[] bytes = response.body().bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
