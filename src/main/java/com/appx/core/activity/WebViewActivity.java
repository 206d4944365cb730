package com.appx.core.activity;

import android.os.Bundle;
import android.webkit.WebView;

/** Shows the intent's "url" in a web view; opened from a type 4 push. */
public class WebViewActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
