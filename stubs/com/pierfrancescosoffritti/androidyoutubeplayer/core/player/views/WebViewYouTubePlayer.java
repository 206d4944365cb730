package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * YouTube player stand-in: a WebView holding a small player page whose functions loadVideo(id,
 * start) and setPlaybackRate(rate) the app calls through "javascript:" URLs.
 */
public class WebViewYouTubePlayer extends WebView {
    private static final String PAGE = "<html><body><div id='player'></div><script>"
            + "var state={video:null,start:0,rate:1};"
            + "function loadVideo(id,start){state.video=id;state.start=start;document.getElementById('player').textContent=id;}"
            + "function setPlaybackRate(rate){state.rate=rate;}"
            + "</script></body></html>";

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewYouTubePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        loadDataWithBaseURL("https://www.youtube.com", PAGE, "text/html", "utf-8", null);
    }
}
