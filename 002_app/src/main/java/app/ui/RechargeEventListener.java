/*
 * Callback contract through which the recharge flow reports what happens. It covers building
 * tracking events, the order and payment steps (start, order created, retry, cancel, result),
 * errors, product and voucher changes, data-channel updates and wallet state events. Implementers
 * supply every method, because none has a default body.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tracking.TrackingEventV3Data;

import java.util.Map;

import webcast.api.profit.IapListResult;

public interface RechargeEventListener {
    /**
     * This is the only member that returns a value; all the others are void notifications.
     */
    TrackingEventV3Data buildTrackingEvent(RechargeParams rechargeParams, String str,
            boolean z, boolean z2, String str2, boolean z3);

    void notifyCancel(long j, CacheUsable cacheUsable, RechargePayload rechargePayload,
            Throwable th);

    void notifyDataChannel(DataChannel dataChannel);

    void notifyDiamondPurchase(RechargeParams rechargeParams, DataChannel dataChannel,
            Diamond diamond, boolean z, boolean z2, Map<String, String> map,
            Map<String, String> map2, int i, int i2);

    void notifyError(Throwable th, RechargeParams rechargeParams, boolean z, IapProduct iapItem,
            DataChannel dataChannel, int i);

    void notifyOrderCreated(RechargePayload rechargePayload, long j, String str,
            CacheUsable cacheUsable, boolean z, Map map);

    void notifyPackageError(RechargeParams rechargeParams, ApiError apiError);

    /**
     * notifyPayResult and notifyResult share the same parameter types, an EmailFooterItem and an
     * int, so callers are told apart only by the method they choose.
     */
    void notifyPayResult(EmailFooterItem addressBarState, int i);

    void notifyPaymentStart(RechargePayload rechargePayload, boolean z, IapProduct iapItem,
            IapProduct iapItem2, boolean z2, Map<String, String> map, Map<String, String> map2,
            boolean z3, int i);

    void notifyProductChanged(String str, String str2, boolean z);

    void notifyResult(EmailFooterItem addressBarState, int i);

    void notifyRetry(long j, CacheUsable cacheUsable, RechargePayload rechargePayload,
            Throwable th, Map map);

    void notifyRechargeStart(RechargePayload payload, int where, IapProduct item,
            boolean fromExternal, Map extraParams, Map extraParams2,
            boolean autoRetry, int code, long startTime, int playerPlayCount);

    void notifyState(WalletEvent walletEvent);

    void notifyVoucherChanged(IapListResult.VoucherItem voucherItem, boolean z);

    void notifyVoucherClicked(IapListResult.VoucherItem voucherItem);
}
