/*
 * One purchase: item id, item type id and the purchased courses it covers, all read through
 * getters.
 */
package com.appx.core.model;

import java.util.List;

public class MyPurchaseModel {
    private String itemid;
    private String itemtypeid;
    private List<PurchasedCourseModel> course;

    public String getItemid() {
        return itemid;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public List<PurchasedCourseModel> getCourse() {
        return course;
    }
}
