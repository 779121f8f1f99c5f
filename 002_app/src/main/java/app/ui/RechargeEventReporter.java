/*
 * Turns recharge-panel callbacks into telemetry. Each method flattens its arguments into a
 * parameter map or event object and hands it to WalletMonitor, RechargeTracker, EventLogger or a
 * self-reporting LiveEvent. The cache-load callbacks (fallback retry, cancel, order created) share
 * a pattern: charge_source falls back to 0 without a request, and cost is milliseconds since the
 * start time j. In the two that accept extras, those extras are merged last, so they override keys
 * of the same name. Many other methods forward straight to RechargeTracker. The class holds no
 * fields, but notifyOrderCreated writes the static RechargeSession.panelRequestId.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tracking.TrackingEventV3Data;

import java.util.HashMap;
import java.util.Map;

import webcast.api.profit.IapListResult;

public final class RechargeEventReporter implements RechargeEventListener {
    @Override
    public final void notifyRetry(long j, CacheUsable cacheUsable, RechargePayload rechargePayload, Throwable th, Map map) {
        HashMap map2 = new HashMap<>();
        RechargeRequest rechargeRequest;
        int i;
        if (rechargePayload != null && (rechargeRequest = rechargePayload.request) != null) {
            i = rechargeRequest.chargeSource;
        } else {
            i = 0;
        }
        map2.put("charge_source", Integer.valueOf(i));
        map2.put("cost", Long.valueOf(System.currentTimeMillis() - j));
        String message;
        if (th == null || (message = th.getMessage()) == null) {
            message = "";
        }
        map2.put("error_msg", message);
        map2.put("use_fallback_cache", 1);
        map2.put("cache_policy", cacheUsable.toString());
        map2.put("hit_cache", 1);
        if (map != null) {
            // Caller extras are merged after the fixed keys, so an extra named cost replaces the
            // computed one.
            map2.putAll(map);
        }
        WalletMonitor.logEvent("ttlive_wallet_recharge_panel_use_fallback_cache", map2);
        // Enrichment runs on the same map after logEvent has been called.
        ParamsEnricher.enrich(map2);
    }

    @Override
    public final void notifyCancel(long j, CacheUsable cacheUsable, RechargePayload rechargePayload, Throwable th) {
        HashMap<String, Object> map = new HashMap<>();
        RechargeRequest rechargeRequest;
        int i;
        if (rechargePayload != null && (rechargeRequest = rechargePayload.request) != null) {
            i = rechargeRequest.chargeSource;
        } else {
            i = 0;
        }
        map.put("charge_source", Integer.valueOf(i));
        map.put("cost", Long.valueOf(System.currentTimeMillis() - j));
        map.put("error_msg", th.toString());
        map.put("cache_policy", cacheUsable.toString());
        // The unwrapped cause, not the outer throwable, supplies the parsed error and detail codes
        // and the message passed to logError.
        Throwable cause = ThrowableUnwrapper.unwrap(th);
        ErrorCompanion.Companion.getClass();
        ErrorCompanion parsedError = ApiErrorParser.parse(cause);
        WalletMonitor.logError("ttlive_wallet_recharge_panel_show", parsedError.getErrorCode(),
                parsedError.getDetailCode(), cause.getMessage(), map);
        // Sends the same parameter map again, serialized as JSON, as a separate failure event.
        EventLogger.log(EventReporter.INSTANCE, EventChannel.BOTH, "livesdk_wallet_recharge_panel_load_package_fail",
                JsonUtils2.toJsonString(map), null, 120);
    }

    @Override
    public final void notifyStringEvent(String str, String str2, boolean z) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackStringEvent(str, str2, z);
    }

    @Override
    public final void notifyPackageError(RechargeRequest rechargeRequest, ApiError2 apiError2) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackPackageError(rechargeRequest, apiError2);
    }

    @Override
    public final void notifyOrderCreated(RechargePayload rechargePayload, long j, String str, CacheUsable cacheUsable, boolean z, Map map) {
        HashMap map2 = new HashMap<>();
        RechargeRequest rechargeRequest;
        int i;
        if (rechargePayload != null && (rechargeRequest = rechargePayload.request) != null) {
            i = rechargeRequest.chargeSource;
        } else {
            i = 0;
        }
        map2.put("charge_source", Integer.valueOf(i));
        RechargeSession.panelRequestId = str;
        map2.put("cost", Long.valueOf(System.currentTimeMillis() - j));
        map2.put("cache_policy", cacheUsable.toString());
        map2.put("hit_cache", BooleanUtils.isTrue(z) ? 1 : 0);
        if (map != null) {
            map2.putAll(map);
        }
        WalletMonitor.logEvent("ttlive_wallet_recharge_panel_show", map2);
        ParamsEnricher.enrich(map2);
    }

    @Override
    public final void notifyPayError(Throwable th, RechargeRequest rechargeRequest, boolean z, Product product, DataChannel dataChannel, int i) {
        ApiError2 mappedError = ErrorMapper2.toApiError(th);
        int errorCode = mappedError.getErrorCode();
        int detailCode = mappedError.getDetailCode();
        int internalCode = mappedError.getInternalCode();
        String mappedErrorCode = mappedError.getMappedErrorCode();
        String mappedErrorMessage = mappedError.getMappedErrorMessage();
        Exception exception = mappedError.getException();
        ApiError2 apiError2 = new ApiError2(1, errorCode, detailCode, mappedErrorCode, mappedErrorMessage, "ttlive_query_pipo_purchase", exception, null, null, 0, internalCode, null, 2944, null);
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackQueryPurchaseFail(rechargeRequest, apiError2, false, null);
        // Panel-load failure reuses the rebuilt error's codes, mapped code and message, plus the
        // product description when a product is given.
        RechargeTracker.trackPanelLoadFail(null, null, String.valueOf(product != null ? product.productDesc : null), rechargeRequest, dataChannel, "recharge_panel_load_package", apiError2.getErrorCode(), apiError2.getDetailCode(), apiError2.getException().getMessage(), apiError2.getMappedErrorCode(), apiError2.getMappedErrorMessage(), null, i);
        PayErrorLogger.logPayError(String.valueOf(errorCode), String.valueOf(detailCode), exception.getMessage());
        // A retry event is added only when z is true, after the failure reports.
        if (z) {
            RechargeTracker.trackRetry(rechargeRequest, "retry", false, exception);
        }
    }

    @Override
    public final void notifyResult(EmailFooterItem emailFooterItem, int i) {
        FooterShowEvent event = new FooterShowEvent();
        event.param("show_position", "recharge_panel");
        event.setScene(emailFooterItem.scene);
        event.param("show_time", String.valueOf(i));
        event.setEmailInfo(emailFooterItem.emailType, emailFooterItem.emailStatus);
        event.addCommonParams();
        event.report();
    }

    @Override
    public final void notifyPayResult(EmailFooterItem emailFooterItem, int i) {
        FooterResultEvent event = new FooterResultEvent();
        event.param("show_position", "recharge_panel");
        event.setScene(emailFooterItem.scene);
        event.param("show_time", String.valueOf(i));
        event.setEmailInfo(emailFooterItem.emailType, emailFooterItem.emailStatus);
        event.addCommonParams();
        event.report();
    }

    @Override
    public final void notifyRechargeKycIncentive(WalletEvent walletEvent) {
        LiveEvent builder = new KycIncentiveRechargeEvent();
        builder.param("banner_type",
                StringBuilderPool.release(StringBuilderPool.obtain().append("level")
                        .append(walletEvent.incentive.getLevel().getLevelValue()).append("_incentive")));
        if (walletEvent.isRevampPage) {
            // page_type is set only for the revamped page and is absent otherwise.
            builder.param("page_type", "kyc_revamp_2026");
        }
        builder.param("kyc_incentive_level",
                String.valueOf(walletEvent.useL3Level ? IncentiveLevel.L3.getLevelValue() : walletEvent.incentive.getLevel().getLevelValue()));
        builder.param("is_new_user", String.valueOf(walletEvent.incentive.getGroup() == NoticeGroup.NEW ? 1 : 0));
        builder.report();
    }

    @Override
    public final void notifyDataChannel(DataChannel dataChannel) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.bindChannel(dataChannel);
    }

    @Override
    public final void notifyDiamondPurchase(RechargeRequest rechargeRequest, DataChannel dataChannel, Diamond diamond, boolean z, boolean z2, Map<String, String> map, Map<String, String> map2, int i, int i2) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackDiamondPurchase(rechargeRequest, dataChannel, diamond, z, z2, map, map2, i, i2);
    }

    @Override
    public final void notifyPaymentStart(RechargePayload rechargePayload, boolean z, Product product, Product product2, boolean z2, Map<String, String> map, Map<String, String> map2, boolean z3, int i) {
        RechargeRequest rechargeRequest;
        if (rechargePayload == null || (rechargeRequest = rechargePayload.request) == null) {
            return;
        }
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackPaymentStart(rechargeRequest, (z3 || product == null) ? 0 : product.productKey, rechargeRequest.requestId, rechargeRequest.enterFrom, rechargeRequest.enterMethod, rechargeRequest.chargeSource, z, rechargePayload.dataChannel, rechargeRequest.extraParams, product2 != null ? product2.productKey : null, product2 != null ? product2.productDesc : null, z2, map, map2, z3, i);
    }

    @Override
    public final void notifyVoucherClicked(IapListResult.VoucherItem voucherItem) {
        LiveEvent builder = new VoucherClickEvent();
        // The voucher token is sent under both voucher_token and voucher_id.
        builder.param("voucher_template_id", voucherItem.voucherTemplateId);
        String voucherToken = voucherItem.voucherToken;
        builder.param("voucher_token", voucherToken);
        builder.param("voucher_id", voucherToken);
        builder.report();
    }

    @Override
    public final void notifyVoucherSelected(IapListResult.VoucherItem voucherItem, boolean z) {
        String str;
        LiveEvent builder = new VoucherSelectEvent();
        // action_type is "select" when z is true and "cancel" otherwise.
        if (z) {
            str = "select";
        } else {
            str = "cancel";
        }
        builder.param("action_type", str);
        builder.param("voucher_template_id", voucherItem.voucherTemplateId);
        String voucherToken = voucherItem.voucherToken;
        builder.param("voucher_token", voucherToken);
        builder.param("voucher_id", voucherToken);
        builder.report();
    }

    @Override
    public final void notifyPurchaseClick(RechargePayload rechargePayload, int i, Product product, boolean z, Map map, Map map2, boolean z2, int i2, long j, int i3) {
        RechargeRequest rechargeRequest = rechargePayload.request;
        if (rechargeRequest == null) {
            return;
        }
        LiveData<Integer> balanceData = rechargePayload.wallet.coinBalance;
        Integer numValueOf = balanceData != null ? balanceData.getValue() : null;
        // insufficient is 1 only when z2 is false, a balance value is known, and price j exceeds
        // it. For example, balance 50 and j 100 give 1. A missing LiveData or a null value gives
        // 0.
        int insufficient = !z2 && numValueOf != null && j > numValueOf.intValue() ? 1 : 0;
        RechargeTracker.INSTANCE.getClass();
        // The position argument is 0 when z2 is true, otherwise i2.
        RechargeTracker.trackPackageSelect(z2 ? 0 : i2, i, rechargeRequest, rechargePayload.dataChannel, rechargeRequest.extraParams, product != null ? product.productKey : null, product != null ? product.productDesc : null, z, map, map2, z2, i3, insufficient);
    }

    public static final void forwardChannelEvent(DataChannel dataChannel, Map<String, String> map) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.trackChannelEvent(dataChannel, map);
    }

    @Override
    public final TrackingEventV3Data buildTrackingEvent(RechargeRequest rechargeRequest, String str, boolean z, boolean z2, String str2, boolean z3) {
        if (rechargeRequest != null) {
            String enterFrom = rechargeRequest.enterFrom;
            int defaultPanelId = 0;
            if (enterFrom != null && enterFrom.length() != 0 && rechargeRequest != null) {
                String str4 = rechargeRequest.enterMethod;
                if (str4 != null && str4.length() != 0) {
                    Integer panelId;
                    // The panel id is parsed from PanelInfo.getPanelId(null); it falls back to 0
                    // when that value does not parse as an int.
                    return new TrackingEventV3Data(BooleanUtils.isTrue(Boolean.valueOf(z)) ? 1 : 0, str,
                            BooleanUtils.isTrue(Boolean.valueOf(z3)) ? 1 : 0, str2, z2 ? "customized" : "normal",
                            rechargeRequest != null ? rechargeRequest.enterFrom : null, null, null,
                            rechargeRequest != null ? rechargeRequest.enterMethod : null,
                            (panelId = NumberParser.toIntOrNull(PanelInfo.getPanelId(null))) != null ? panelId.intValue() : defaultPanelId,
                            0, null, null);
                }
            }
        }
        return null;
    }

    public static final void resetDataChannel(DataChannel dataChannel) {
        RechargeTracker.INSTANCE.getClass();
        RechargeTracker.clearChannel(dataChannel);
    }

    /**
     * Same parameters as notifyRechargeKycIncentive, reported as the banner event instead of the
     * recharge event.
     */
    public static final void notifyKycIncentiveBanner(WalletEvent walletEvent) {
        LiveEvent builder = new KycIncentiveBannerEvent();
        builder.param("banner_type",
                StringBuilderPool.release(StringBuilderPool.obtain().append("level")
                        .append(walletEvent.incentive.getLevel().getLevelValue()).append("_incentive")));
        if (walletEvent.isRevampPage) {
            builder.param("page_type", "kyc_revamp_2026");
        }
        builder.param("kyc_incentive_level",
                String.valueOf(walletEvent.useL3Level ? IncentiveLevel.L3.getLevelValue() : walletEvent.incentive.getLevel().getLevelValue()));
        builder.param("is_new_user", String.valueOf(walletEvent.incentive.getGroup() == NoticeGroup.NEW ? 1 : 0));
        builder.report();
    }

    public static final void forwardTrackingEvent(TrackingEvent trackingEvent) {
        RechargeTracker tracker = RechargeTracker.INSTANCE;
        TrackingEventV3Data trackingData = trackingEvent.trackingData;
        // The V3 tracking data, when present, is converted to a parameter map; otherwise null is
        // passed.
        RechargeTracker.trackPackageClick(tracker, trackingEvent.request, trackingEvent.position, trackingEvent.isFirstRecharge, trackingEvent.dataChannel, trackingEvent.diamond, trackingEvent.isCustomized, trackingEvent.hasVoucher, trackingEvent.isRetry, trackingEvent.fromCache, trackingEvent.extraParams, trackingEvent.logParams, trackingData != null ? trackingData.toParams() : null, trackingEvent.source);
    }
}
