package common;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.auth.ui.CopyConfirmListener;
import callbacks.CopyCallback;
import tasks.CopyRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Copies a file on a worker thread once there is room for it. */
public final class FileCopier {

    /** True when the target's folder has at least the source's size free. */
    public static boolean hasEnoughSpace(File source, File target) {
        File folder = target.getAbsoluteFile().getParentFile();
        return folder != null && folder.getUsableSpace() >= source.length();
    }

    /** With too little room nothing is copied; the dialog's Retry (CopyConfirmListener) checks again. */
    public void copyFiles(File source, File target, CopyCallback callback, CopyRequest request, Context context) {
        if (!hasEnoughSpace(source, target)) {
            new AlertDialog.Builder(context).setTitle("Not Enough Space").setMessage("Please free up some space and try again.")
                    .setPositiveButton("Retry", new CopyConfirmListener(this, source, target, callback, request, context)).show();
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (target.exists() && !request.overwrite) {
                    throw new IOException(target.getName() + " already exists");
                }
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                main.post(() -> callback.onCopied(target));
            } catch (IOException e) {
                main.post(() -> callback.onCopyFailed(e));
            }
        }, "file-copy").start();
    }
}
