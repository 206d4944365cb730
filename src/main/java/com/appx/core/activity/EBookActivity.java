package com.appx.core.activity;

/** The e-book store; opened from a type 26 push. */
public class EBookActivity extends CustomAppCompatActivity {
}
