package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import com.appx.core.R;

/** The launcher: shows the splash layout and hands on to MainActivity. */
public class SplashActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sdk.AppContextProvider.initialize(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
