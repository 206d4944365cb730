package com.appx.core.activity;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseSubscriptionModel;

/** Course list screen; a picked plan goes through selectPlan. */
public class CategorizedCourseActivity extends CustomAppCompatActivity {
    public static void onPlanSelected(CategorizedCourseActivity activity, CourseModel course, CourseSubscriptionModel plan) {
        activity.selectPlan(course, plan);
    }
}
