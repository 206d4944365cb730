/*
 * Callback that receives the course subscription plan the user picked.
 */
package com.appx.core.adapter;

import com.appx.core.model.CourseSubscriptionModel;

public interface PlanSelectionListener {
    void selectedPlan(CourseSubscriptionModel courseSubscriptionModel);
}
