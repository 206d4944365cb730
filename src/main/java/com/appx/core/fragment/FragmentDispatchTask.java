package com.appx.core.fragment;

import app.net.AppComponent;
import download.DownloadListener;

/** Posted to the main thread while a file downloads; kind 1 reports the bytes loaded so far. */
public final class FragmentDispatchTask implements Runnable {
    public final AppComponent component;
    public final int loaded;
    public final int total;

    public FragmentDispatchTask(AppComponent component, int loaded, int total, int kind) {
        this.component = component;
        this.loaded = loaded;
        this.total = total;
    }

    @Override
    public void run() {
        ((DownloadListener) component.listener).onProgressUpdate(loaded, total);
    }
}
