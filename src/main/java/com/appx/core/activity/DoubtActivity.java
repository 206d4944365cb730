package com.appx.core.activity;

/** A course's doubts; opened from a type 13 push with courseId and isFolder. */
public class DoubtActivity extends CustomAppCompatActivity {
}
