package com.appx.core.activity;

import androidx.drawerlayout.widget.DrawerLayout;

import app.viewer.ClickDispatcher;

import com.appx.core.R;

/** A screen with a start-side drawer that its menu button toggles (ClickDispatcher kind 2). */
public class DrawerHostActivity extends CustomAppCompatActivity {
    public DrawerLayout drawerLayout;

    /** Call after setContentView with a layout holding drawer_layout and menu_button. */
    protected void bindDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        findViewById(R.id.menu_button).setOnClickListener(new ClickDispatcher(this, 2));
    }
}
