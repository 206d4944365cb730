package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Razorpay checkout stand-in. No payment is ever taken: every checkout ends unpaid (the activity,
 * if it listens, gets onPaymentError), unless a test called approveNextPayment first.
 */
public final class Checkout {
    public static final int PAYMENT_CANCELED = 0;
    public static final int INVALID_OPTIONS = 3;
    private static String approvedPaymentId;
    /** The options of the last checkout opened, as the payment page would receive them. */
    public static JSONObject lastOptions;

    public void setImage(int drawableRes) {
    }

    /** A test's own call: the next checkout succeeds with this payment id. */
    public static synchronized void approveNextPayment(String paymentId) {
        approvedPaymentId = paymentId;
    }

    public void open(Activity activity, JSONObject options) {
        lastOptions = options;
        boolean valid = options != null && options.optLong("amount", 0) > 0 && options.has("currency");
        String paymentId;
        synchronized (Checkout.class) {
            paymentId = valid ? approvedPaymentId : null;
            approvedPaymentId = null;
        }
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId != null) {
                listener.onPaymentSuccess(paymentId);
            } else if (!valid) {
                listener.onPaymentError(INVALID_OPTIONS, "Invalid checkout options");
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled");
            }
        });
    }
}
