package com.appx.core.activity;

/** PDF notes; opened from a type 12 push. */
public class PDFNotesDynamicActivity extends CustomAppCompatActivity {
}
