package com.appx.core.activity;

/** Subjective test result (new layout); opened from a type 17 push. */
public class NewTestSubjectiveActivity extends CustomAppCompatActivity {
}
