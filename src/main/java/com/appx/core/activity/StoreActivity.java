package com.appx.core.activity;

/** The store; opened from a type 11 push with the item id. */
public class StoreActivity extends CustomAppCompatActivity {
}
