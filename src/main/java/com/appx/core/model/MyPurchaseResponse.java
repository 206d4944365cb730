/*
 * Holds a list of MyPurchaseModel purchases in data.
 */
package com.appx.core.model;

import java.util.List;

public class MyPurchaseResponse {
    private List<MyPurchaseModel> data;

    public List<MyPurchaseModel> getData() {
        return data;
    }
}
