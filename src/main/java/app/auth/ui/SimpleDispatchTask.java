package app.auth.ui;

import app.net.AppComponent;

import download.DownloadListener;

import java.io.IOException;

/** Runnable posted to the main thread; kind 18 tells the component's listener a download failed. */
public final class SimpleDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SimpleDispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((DownloadListener) ((AppComponent) target).listener).onError((IOException) arg);
        }
    }
}
