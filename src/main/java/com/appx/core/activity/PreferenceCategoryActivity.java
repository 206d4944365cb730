package com.appx.core.activity;

/** The settings screen that the settings button opens (SwitchClickListener kind 10). */
public class PreferenceCategoryActivity extends CustomAppCompatActivity {
}
