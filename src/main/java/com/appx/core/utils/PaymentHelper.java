package com.appx.core.utils;

import android.content.Context;

/** What one checkout is for: who pays, which item, and how much in the smallest currency unit. */
public class PaymentHelper {
    public UserSession session;
    public Context context;
    public String amountText;
    public int amount;
    public int itemId;
    public int itemType;
    public String description;
    /** The checkout last set up; its item is marked paid when the payment succeeds. */
    public static PaymentHelper pending;

    public PaymentHelper() {
        pending = this;
    }
}
