package com.appx.core.activity;

/** Subjective test result; opened from a type 17 push. */
public class TestSubjectiveActivity extends CustomAppCompatActivity {
}
