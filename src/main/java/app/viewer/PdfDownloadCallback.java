/*
 * Plays two roles with one set of fields. As a parameters provider it reads activity as a pending
 * call and password as a share payload. As a download listener it reads activity as the PDF player
 * and password as a string. Download events update the player's progress bar, show a toast on
 * error, or display the finished file, decrypting it first when a password is set.
 */
package app.viewer;

import android.os.Bundle;
import android.widget.Toast;

import com.appx.core.activity.WebViewPlayerActivityNew;
import com.appx.core.utils.AppUtils;
import com.appx.core.utils.FileEnDecryptManager;

import crypto.FileCipher;

import dialogs.ParametersProvider;
import dialogs.PendingCall;

import download.DownloadListener;

import java.io.File;
import java.io.IOException;

import logging.AppLogger;

import sharing.SharePayload;

/** Builds dialog parameters, or shows a downloaded PDF in the player, depending on the constructor arguments. */
public final class PdfDownloadCallback implements ParametersProvider, DownloadListener {

    public final int kind;

    public final Object activity;

    public final Object password;

    /**
     * In the parameter builders this is passed through as a flag; in onDownloaded it chooses
     * FileCipher.decrypt, whose returned file is shown, over FileEnDecryptManager.decryptFile,
     * after which the original file is shown.
     */
    public final boolean decrypt;

    public PdfDownloadCallback(final int kind, final Object activity, final Object password, final boolean decrypt) {
        this.kind = kind;
        this.activity = activity;
        this.password = password;
        this.decrypt = decrypt;
    }

    @Override
    public final Bundle getParameters() {
        switch (kind) {
            case 0:
                // Each branch passes the pending call's id, the payload and the decrypt flag to
                // the same builder.
                return com.bumptech.glide.e_2.g(((PendingCall) activity).getCallId(), (SharePayload) password, decrypt);
            case 1:
                return com.bumptech.glide.e_2.g(((PendingCall) activity).getCallId(), (SharePayload) password, decrypt);
            default:
                return com.bumptech.glide.e_2.g(((PendingCall) activity).getCallId(), (SharePayload) password, decrypt);
        }
    }

    @Override
    public final Bundle getFallbackParameters() {
        switch (kind) {
            case 0:
                return com.bumptech.glide.d_2.j(((PendingCall) activity).getCallId(), (SharePayload) password, decrypt);
            case 1:
                return com.bumptech.glide.d_2.j(((PendingCall) activity).getCallId(), (SharePayload) password, decrypt);
            default:
                return com.bumptech.glide.d_2.j(((PendingCall) activity).getCallId(), (SharePayload) password, decrypt);
        }
    }

    @Override
    public final void onDownloaded(File file, String url) {
        file.getPath();
        AppLogger.log();
        WebViewPlayerActivityNew player = (WebViewPlayerActivityNew) activity;
        // The file is stored on the player first, and the branches below read it back from that
        // field.
        player.downloadedFile = file;
        String password = (String) this.password;
        // When AppUtils.isEmpty reports the password empty, the file is displayed without any
        // decryption step.
        if (AppUtils.isEmpty(password)) {
            player.displayPdfFromFile(player.downloadedFile);
            return;
        }

        if (decrypt) {
            player.displayPdfFromFile(FileCipher.decrypt(password, player.downloadedFile, false));
        } else {
            player.fileEnDecryptManager = FileEnDecryptManager.getInstance();
            // The flag records decryptFile's result, and the same file is displayed whatever that
            // result is.
            player.isDecrypted = FileEnDecryptManager.decryptFile(player.downloadedFile, password);
            player.displayPdfFromFile(player.downloadedFile);
        }
    }

    @Override
    public final void onError(IOException exception) {
        WebViewPlayerActivityNew player = (WebViewPlayerActivityNew) activity;
        // The exception itself is not shown; the user sees only a fixed string resource.
        Toast.makeText(player, 2132017617, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProgressUpdate(int current, int total) {
        WebViewPlayerActivityNew player = (WebViewPlayerActivityNew) activity;
        player.binding.downloadLayout.progressBar.setMax(total);
        player.binding.downloadLayout.progressBar.setProgress(current);
        // Example: 30 of 120 gives 0.25, times 100, rounded to 25, shown as "25 %". With a total
        // of zero, 0/0 rounds to 0, while any positive current rounds to Integer.MAX_VALUE.
        int progress = Math.round(((((float) current) / ((float) total)) * 100.0f));
        player.binding.downloadLayout.progressText.setText(progress + " %");
    }
}
