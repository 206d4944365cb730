package com.android.billingclient.api;

import app.net.MultiPurposeHolder;

/** Play Billing stand-in: one product to query, built from its builder (product id and type). */
public final class i {
    public final String productId;
    public final String productType;

    public i(MultiPurposeHolder builder) {
        this.productId = (String) builder.source;
        this.productType = (String) builder.target;
    }
}
