package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.notification.marketing.NotificationHelper;

import com.appx.core.R;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseSubscriptionModel;
import com.appx.core.utils.UserSession;

/** The home screen: welcomes the user and sets the marketing notifications going. */
public class MainActivity extends DrawerHostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindDrawer();
        ((TextView) findViewById(R.id.welcome_text)).setText(
                getString(R.string.welcome_user, new UserSession(this).getName()) + "\n" + getString(R.string.welcome_to_app, getString(R.string.app_name)));
        new NotificationHelper(this).scheduleMarketingNotifications();
    }

    public static void onPlanSelected(MainActivity activity, CourseModel course, CourseSubscriptionModel plan) {
        activity.selectPlan(course, plan);
    }
}
