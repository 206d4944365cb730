package com.appx.core.model;

/**
 * Has only private id and price, with no getters. Gson-based code such as ItemListAdapter.label
 * still reads them through its JSON tree.
 */
public class CourseSubscriptionModel {
    private String id;
    private String price;
}
