/*
 * Course list screen with the same flow as the plain course list: a CourseFragment tagged
 * "courses" fills the content area, and a picked plan goes to selectPlan.
 */
package com.appx.core.activity;

import android.os.Bundle;

import com.appx.core.fragment.CourseFragment;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseSubscriptionModel;

/** Course list screen; a picked plan goes through selectPlan. */
public class ExampurStyleCourseActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseFragment(), "courses").commit();
    }

    /**
     * Delegates to the shared step that saves the plan and opens the course.
     */
    public static void onPlanSelected(ExampurStyleCourseActivity activity, CourseModel course, CourseSubscriptionModel plan) {
        activity.selectPlan(course, plan);
    }
}
