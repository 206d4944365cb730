package com.appx.core.activity;

/** Test pass plans; opened from a type 25 push. */
public class TestPassActivity extends CustomAppCompatActivity {
}
