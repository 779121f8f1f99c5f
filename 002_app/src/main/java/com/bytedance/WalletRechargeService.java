/*
 * Defines the wallet recharge contract: two tracking entry points, a set of no-argument payment
 * and wallet callbacks, and two getters that return EmptyApiCall values.
 */
package com.bytedance;

import app.ui.EmptyApiCall;

import android.content.Context;

public interface WalletRechargeService {
    /**
     * topActivity may be null; the shown implementation stores it and reports an empty string in
     * its place.
     */
    void trackingAppResumeFromBackground(String topActivity);
    void updateReferrerHostFromKeva(Context context);

    void onPaymentStarted();

    void onPaymentCompleted();

    void onPaymentCancelled();

    void onRechargeFailed();

    void onWalletOpened();

    void onWalletClosed();

    void onBalanceRefreshed();

    void onCoinsGranted();

    void onCoinsSpent();

    void onOrderCreated();

    EmptyApiCall getPaymentChannel();

    EmptyApiCall getRefundChannel();

    void isValidForRechargeV3();

    void canRedirectRechargeV3();

    void getStoreDescription();
}
