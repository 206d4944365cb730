package com.appx.core.activity;

/** Chat with the app's admin; opened from a type 15 push. */
public class AdminUserChatActivity extends CustomAppCompatActivity {
}
