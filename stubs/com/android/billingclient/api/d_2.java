package com.android.billingclient.api;

/** Play Billing stand-in: a billing result; a is the response code (0 OK, 1 user cancelled, ...). */
public final class d_2 {
    public final int a;

    public d_2(int responseCode, String debugMessage) {
        this.a = responseCode;
    }
}
