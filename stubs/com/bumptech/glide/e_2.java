package com.bumptech.glide;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import reports.ReportData;
import sharing.SharePayload;

/** Library helpers stand-in: dialog parameters, crash report files. */
public final class e_2 {
    /** Dialog parameters: call id, content URL and whether data errors fail the call. */
    public static Bundle g(UUID callId, SharePayload content, boolean failOnDataError) {
        Bundle bundle = d_2.j(callId, content, failOnDataError);
        bundle.putBoolean("data_failures_fatal", failOnDataError);
        return bundle;
    }

    /** Reads a crash report file; a file that is not JSON gives a report with no data. */
    public static ReportData q(File file) {
        JSONObject json;
        try {
            json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            json = null;
        }
        return new ReportData(file.getName(), json);
    }
}
