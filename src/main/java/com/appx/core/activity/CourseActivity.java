package com.appx.core.activity;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseSubscriptionModel;

/** Course list screen; a picked plan goes through selectPlan. */
public class CourseActivity extends CustomAppCompatActivity {
    public static void onPlanSelected(CourseActivity activity, CourseModel course, CourseSubscriptionModel plan) {
        activity.selectPlan(course, plan);
    }
}
