/*
 * Sends the "livesdk_recharge_pay" analytics event for the recharge session given at construction.
 * Each call combines several sources into one event: common params, the user's live duration, the
 * session's input tracking params, and the caller's params. It also adds page params, the panel
 * channel, the recharge version and the billing store-front country. The session fields are read
 * fresh on every call.
 */
package app.ui;

import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class RechargeTracker2 implements CashierDelegate {
    public final RechargeSession source;

    public RechargeTracker2(RechargeSession session) {
        super();
        this.source = session;
    }

    @Override
    public void trackRecharge(HashMap localTrackParams) {
        // Copies the caller's map into a LinkedHashMap so the builder receives its own instance. A
        // null map stays null and is passed through to addParams as null.
        LinkedHashMap trackParams = localTrackParams != null
                ? new LinkedHashMap<>(localTrackParams)
                : null;

        RechargeSession safeThis = this.source;
        RechargePanelInputParams inputParams = safeThis.inputParams;
        HashMap<String, String> pageParams = safeThis.pageParams;
        boolean tikTok = safeThis.channelConfig.isTikTokChannel();

        EventBuilder2 builder = EventFactory2.newEvent("livesdk_recharge_pay");
        builder.addCommonParams();
        builder.addExtra(AdLogUtils.getLogParam("user_live_duration"));
        // Without input params there is nothing to take etTracking from, so null is passed
        // instead.
        builder.addParams(inputParams != null ? inputParams.etTracking : null);
        builder.addParams(trackParams);
        AnalyticsParamsFiller.fillParams(builder, inputParams, pageParams);
        // Here put takes the value first and the key second. The channel is "tiktok" when the
        // session's channel config says TikTok, and "google_play" otherwise.
        builder.put(tikTok ? "tiktok" : "google_play", "panel_channel");
        builder.put(
                String.valueOf(
                        ServiceLocator3.getService(IWalletService.class)
                                .getRechargeService()
                                .getRechargeVersion()),
                "recharge_v3_version");
        // If the billing service or its country code is missing, app_store_front is sent as an
        // empty string rather than null.
        BillingInfo billingInfo = ServiceLocator3.getService(IapService.class);
        String countryCode;
        if (billingInfo == null || (countryCode = billingInfo.getBillingCountryCode()) == null) {
            countryCode = "";
        }
        builder.put(countryCode, "app_store_front");
        builder.send();
    }
}
