/*
 * Pairs a course with two long values, and all three are fixed at construction. It implements
 * Serializable, and CourseModel does too, so the whole object can be serialized.
 */
package com.appx.core.model;

import java.io.Serializable;

public class BraleTraNotificationModel implements Serializable {
    private final CourseModel courseModel;
    private final long notifyWhen;
    private final long expiryDayEnd;

    public BraleTraNotificationModel(CourseModel courseModel, long notifyWhen, long expiryDayEnd) {
        this.courseModel = courseModel;
        this.notifyWhen = notifyWhen;
        this.expiryDayEnd = expiryDayEnd;
    }

    public CourseModel getCourseModel() {
        return courseModel;
    }

    public long getNotifyWhen() {
        return notifyWhen;
    }
}
