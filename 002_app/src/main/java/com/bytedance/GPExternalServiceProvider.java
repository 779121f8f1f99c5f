/*
 * Implements WalletRechargeService. Every payment and wallet callback is a no-op, and both channel
 * getters return EmptyApiCall.EMPTY. The only real work is sending two analytics events, and both
 * are gated by LiveWalletReferrerReportSetting. trackingAppResumeFromBackground stores the resumed
 * activity in a field, and updateReferrerHostFromKeva later reads that field, so the referrer
 * event carries the last tracked activity, or an empty string if none was tracked. Each event is
 * sent and then also passed to reportWalletEvent.
 */
package com.bytedance;

import app.ui.EmptyApiCall;
import app.ui.ErrorLogger2;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.JsonUtils2;
import app.ui.Logger13;
import shared.StringBuilderUtils;

import android.content.Context;

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletReferrerReportSetting;
import com.bytedance.keva.Keva;

import java.util.Map;

import org.json.JSONObject;

public final class GPExternalServiceProvider implements WalletRechargeService {
    /**
     * This field is written only by trackingAppResumeFromBackground, and only while the setting is
     * enabled, so it can stay null.
     */
    public String topActivity;

    @Override
    public final void onPaymentStarted() {

    }

    @Override
    public final void onPaymentCompleted() {

    }

    @Override
    public final void onPaymentCancelled() {

    }

    @Override
    public final void onRechargeFailed() {

    }

    @Override
    public final void onWalletOpened() {

    }

    @Override
    public final void onWalletClosed() {

    }

    @Override
    public final void onBalanceRefreshed() {

    }

    @Override
    public final void onCoinsGranted() {

    }

    @Override
    public final void onCoinsSpent() {

    }

    @Override
    public final void onOrderCreated() {

    }

    @Override
    public final EmptyApiCall getPaymentChannel() {
        return EmptyApiCall.EMPTY;
    }

    @Override
    public final EmptyApiCall getRefundChannel() {
        return EmptyApiCall.EMPTY;
    }

    @Override
    public final void isValidForRechargeV3() {

    }

    @Override
    public final void canRedirectRechargeV3() {

    }

    @Override
    public final void getStoreDescription() {

    }

    /**
     * Converts the event's params to JSON and reports them under the event name, with two empty
     * JSON objects for the remaining arguments. Any Throwable is swallowed, so a failed report
     * never reaches the caller.
     */
    public static void reportWalletEvent(EventBuilder3 event) {
        String eventName = event.getEventName();
        Map inputParams = event.getParams();
        try {
            JSONObject paramsJSONObj = JsonUtils2.toJson(inputParams);
            ErrorLogger2.report(eventName, paramsJSONObj, new JSONObject(), new JSONObject());
        } catch (Throwable e) {
            // reporting failures are ignored
        }
    }

    @Override
    public final void trackingAppResumeFromBackground(String topActivity) {
        // When the setting is off, nothing is sent and the stored activity is left unchanged.
        if (LiveWalletReferrerReportSetting.INSTANCE.getValue()) {
            // The raw argument is stored, including null. Only the local copy is replaced with an
            // empty string below.
            this.topActivity = topActivity;
            EventBuilder3 event = EventFactory.create("livesdk_wallet_app_resume_from_background");
            event.addDefaults();
            if (topActivity == null) {
                topActivity = "";
            }
            // addParam takes the value first and the key second.
            event.addParam(topActivity, "top_activity");
            event.send();
            reportWalletEvent(event);
        }
    }

    @Override
    public final void updateReferrerHostFromKeva(Context context) {
        if (LiveWalletReferrerReportSetting.INSTANCE.getValue()) {

            // A null context returns before anything is read, logged or sent.
            if (context == null) {
                return;
            }
            // Reads key host from the Keva repo referrer_host, which gives an empty string when no
            // host is stored.
            String referrerHost = Keva.getRepo("referrer_host").getString("host", "");
            Logger13.info("GPExternalServiceProvider", StringBuilderUtils.build(StringBuilderUtils.create()
                    .append("setReferrerHost ").append(referrerHost)));
            EventBuilder3 event = EventFactory.create("livesdk_update_referrer_host");
            event.addDefaults();
            event.addParam(referrerHost, "referrer_host");
            // Uses the activity recorded by the last tracked resume, so the call order between the
            // two methods decides what is reported here.
            String topActivity = this.topActivity;
            if (topActivity == null) {
                topActivity = "";
            }
            event.addParam(topActivity, "top_activity");
            event.send();
            reportWalletEvent(event);
        }
    }
}
