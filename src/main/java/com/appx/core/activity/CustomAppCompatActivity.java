package com.appx.core.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.ui.DialogActionListener;
import app.fetch.FetchController;
import app.fetch.FetchHandler;
import app.notification.marketing.LeaderboardBinding;
import app.prinovex.AppConfig;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseSubscriptionModel;
import com.appx.core.model.VideoDownloadQuality;
import com.appx.core.utils.AppUtils;
import com.appx.core.utils.PaymentHelper;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;

import downloads.DownloadRequest;

import java.io.File;

import paid.PaidItemType;

/** Base of the app's screens; a "title" extra becomes the screen title. */
public class CustomAppCompatActivity extends AppCompatActivity implements PaymentResultListener {
    /** The app's video download queue, shared by every screen. */
    public static FetchController videoDownloads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
    }

    /** Offers the device's screen-cast settings; DialogActionListener kind 2 opens them. */
    public void showCastDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Cast to TV")
                .setMessage("Open the device's cast settings?")
                .setPositiveButton("Open", new DialogActionListener(this, 2))
                .setNegativeButton("Cancel", new DialogButtonListener(0))
                .show();
    }

    /** Keeps the chosen plan under the key the purchase step reads, then opens the course. */
    public void selectPlan(CourseModel course, CourseSubscriptionModel plan) {
        AppUtils.getAppPreferences(this).edit()
                .putString("COURSE_SELECTED_SUBSCRIPTION_MODEL", new Gson().toJson(plan)).apply();
        startActivity(new Intent(this, FolderNewCourseDetailActivity.class).putExtra("id", course.getId()));
    }

    /** A checkout opened here was paid: its course (item type 1) is marked paid. */
    @Override
    public void onPaymentSuccess(String paymentId) {
        new LeaderboardBinding(this).savePaidStatus("1", PaidItemType.COURSE, String.valueOf(PaymentHelper.pending.itemId));
    }

    @Override
    public void onPaymentError(int code, String description) {
        Toast.makeText(this, description, Toast.LENGTH_SHORT).show();
    }

    /** Where a video downloaded under tag at this quality is kept. */
    public String videoPath(String tag, VideoDownloadQuality quality) {
        return new File(getFilesDir(), tag + "_" + quality.getQuality() + ".mp4").getPath();
    }

    /** Queues the chosen quality in the app's download engine, with the app referer. */
    public void downloadVideo(String filePath, VideoDownloadQuality quality) {
        DownloadRequest request = new DownloadRequest(quality.getUrl(), filePath);
        request.addHeader("Referer", AppConfig.getReferer());
        if (videoDownloads == null) {
            videoDownloads = FetchHandler.create(getApplicationContext(), "downloads");
        }
        videoDownloads.enqueue(request,
                queued -> Toast.makeText(this, "Downloading " + quality.getQuality(), Toast.LENGTH_SHORT).show(),
                error -> Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show());
    }
}
