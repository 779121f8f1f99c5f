/*
 * Contract for a deep link SDK: enable and readiness checks, initialization, per-activity
 * eligibility, a config string setter, and intent dispatch with a callback. Companion exposes
 * DeeplinkSdkCompanion.INSTANCE.
 */
package com.ss.android.ugc.aweme.deeplink;

import app.ui.DeepLinkCallback;
import app.ui.DeeplinkSdkCompanion;

import android.app.Activity;
import android.content.Intent;

public interface IDeeplinkSdkService{
    boolean isSdkEnabled();

    void initSdk();

    boolean isEligible(Activity activity);

    void setSdkConfig(String sdkConfigString);

    void dispatchIntent(Activity activity, Intent intent, boolean useSdkHandler, DeepLinkCallback callback);

    boolean isSdkReady();
    DeeplinkSdkCompanion Companion = DeeplinkSdkCompanion.INSTANCE;
}
