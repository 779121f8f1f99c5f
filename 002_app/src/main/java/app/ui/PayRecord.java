/*
 * Holds the order id and pay request id for one payment, plus a weak activity reference and a
 * reported flag, both left at their defaults here.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class PayRecord {

    public final String orderId;

    public final String payRequestId;

    public WeakReference<Activity> activityRef;

    public boolean reported;

    public PayRecord(String orderId, String payRequestId) {
        this.orderId = orderId;
        this.payRequestId = payRequestId;
    }
}
