/*
 * Handles a failed common sync of a WalletCenterKt. It marks the center FAILED and builds an error
 * map with a message and a code. It reports the failure with the uptime elapsed since startTime,
 * then adds report data chosen by the sync type. For EXCHANGE_SUCCESS syncs it fills the caller's
 * parameter map with not-updated flags and the coin versions before and after. When balance
 * tracking is on, it also reports the current coin balance with both tracker values.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.wallet.WalletCenterKt;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveBalanceTrackingSetting;

import java.util.HashMap;

// Handles a failed common wallet sync of WalletCenterKt.
public final class CommonSyncFailure<T> implements Consumer2 {
    public final WalletCenterKt center;
    public final long startTime;
    public final SyncType syncType;
    public final HashMap<String, String> params;
    /**
     * Coin version captured before the sync. It is reported as original_coin_version and also
     * serves as the tracking id of the balance report.
     */
    public final long coinVersion;
    public final SyncTracker tracker;
    public final SecondarySyncTracker secondTracker;

    public CommonSyncFailure(WalletCenterKt kt, long l, SyncType e, HashMap map, long l1, SyncTracker r, SecondarySyncTracker u) {
        this.center = kt;
        this.startTime = l;
        this.syncType = e;
        this.params = map;
        this.coinVersion = l1;
        this.tracker = r;
        this.secondTracker = u;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("WalletCenterKt@2001.syncCommon$2");
        Throwable th = (Throwable) obj;
        this.center.loadState = LoadState2.FAILED;
        HashMap extra = new HashMap();
        // Errors that are not ApiErrorCodeException are recorded under the fixed code -16.
        int errorCode = th instanceof ApiErrorCodeException ? ((ApiErrorCodeException) th).getErrorCode() : -16;
        String message = th.getMessage();
        // A null message becomes an empty string, so error_msg always holds a string.
        if (message == null) {
            message = "";
        }
        extra.put("error_msg", message);
        extra.put("error_code", errorCode);
        DiamondStatusReporter2.reportDiamondStatusFailure(SystemClock.uptimeMillis() - this.startTime, extra);
        DiamondStatusReporter2.reportDiamondStatus(SystemClock.uptimeMillis() - this.startTime, 1, extra);
        switch (this.syncType) {
            case LIVE_ROOM_PRELOAD:
                ParamsEnricher.enrichSuccess(this.center.getBalance(), SystemClock.uptimeMillis() - this.startTime, false);
                break;
            case EXCHANGE_SUCCESS:
                HashMap<String, String> hashMap = this.params;
                // The map is optional; when it is null, this sync type sends no coin version
                // report.
                if (hashMap != null) {
                    hashMap.put("is_update", "0");
                    this.params.put("request_succeeded", "0");
                    this.params.put("original_coin_version", String.valueOf(this.coinVersion));
                    HashMap<String, String> hashMap2 = this.params;
                    WalletStruct walletStruct = this.center.walletStruct;
                    // With no wallet struct loaded, the updated version is reported as 0. For
                    // example, an original version of 5 with no struct gives original_coin_version
                    // "5" and updated_coin_version "0".
                    hashMap2.put("updated_coin_version", String.valueOf(walletStruct != null ? walletStruct.coinBalanceVersionV2 : 0L));
                    CoinVersionReporter.report(this.params);
                }
                break;
            default:
                break;
        }
        // The raw message goes here, not the empty-string substitute used in the error map.
        ParamsEnricher.enrichFailure(SystemClock.uptimeMillis() - this.startTime, String.valueOf(errorCode), th.getMessage());
        if (LiveBalanceTrackingSetting.INSTANCE.getValue()) {
            String value2 = this.tracker.getValue();
            String value3 = this.secondTracker.getValue();
            long trackingId = this.coinVersion;
            WalletStruct walletStruct2 = this.center.walletStruct;
            // Both flags are false, and with no struct loaded the balance is reported as 0.
            BalanceReporter.reportBalance(Long.valueOf(trackingId), walletStruct2 != null ? walletStruct2.getCoinBalance() : 0L, value2, value3, false, false);
        }
        TraceLogger.end("WalletCenterKt@2001.syncCommon$2");
    }
}
