package com.appx.core.activity;

/** Comments on the doubt saved under SELECTED_DOUBT; opened from a type 30 push. */
public class DoubtCommentActivity extends CustomAppCompatActivity {
}
