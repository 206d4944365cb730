/*
 * Item kind stored by the marketing and random notification models: course or folder course.
 */
package com.appx.core.model;

public enum PurchaseType {
    Course,
    FolderCourse
}
