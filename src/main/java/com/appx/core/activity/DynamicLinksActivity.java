package com.appx.core.activity;

import android.content.Intent;

/** Landing screen of a shared link; hands the link's video on to the web player. */
public class DynamicLinksActivity extends CustomAppCompatActivity {
    // The link is passed on still encoded, as received.
    public static void N0(DynamicLinksActivity activity, String encryptedUrl, String tag) {
        activity.startActivity(new Intent(activity, WebViewPlayerActivity.class)
                .putExtra("encryptedUrl", encryptedUrl).putExtra("title", tag));
        activity.finish();
    }
}
