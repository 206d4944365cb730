package com.razorpay;

/** Razorpay checkout stand-in: the activity told how a checkout ended. */
public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
