/*
 * Handles a failed wallet sync of a WalletCenterKt. It sets the center's load state to FAILED and
 * reports a diamond-status failure and status with the error message, the error code and the
 * elapsed uptime. It then passes the throwable to the caller's BalanceCallback. When the balance
 * tracking setting is on, it also reports the current coin balance against the tracking id with
 * both tracker values and false flags.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.wallet.WalletCenterKt;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveBalanceTrackingSetting;

import java.util.HashMap;

// Handles a failed wallet sync of WalletCenterKt.
public final class WalletCenterKtSyncFailure<T> implements Consumer2 {
    public final WalletCenterKt center;
    public final long startTime;
    public final BalanceCallback callback;
    public final SyncTracker tracker;
    public final SecondarySyncTracker secondTracker;
    /**
     * Id used only to key the balance report.
     */
    public final long trackingId;

    public WalletCenterKtSyncFailure(WalletCenterKt kt, long l, BalanceCallback k, SyncTracker r, SecondarySyncTracker u, long l1) {
        this.center = kt;
        this.startTime = l;
        this.callback = k;
        this.tracker = r;
        this.secondTracker = u;
        this.trackingId = l1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("WalletCenterKt@2001.sync$2");
        String str;
        Throwable th = (Throwable) obj;
        this.center.loadState = LoadState2.FAILED;
        HashMap extra = new HashMap();
        str = th.getMessage();
        // A null message is stored as an empty string, so error_msg is never null.
        if(str == null) {
            str = "";
        }
        extra.put("error_msg", str);
        // Errors that are not ApiErrorCodeException are reported with code -16.
        extra.put("error_code", th instanceof ApiErrorCodeException ? ((ApiErrorCodeException) th).getErrorCode() : -16);
        DiamondStatusReporter2.reportDiamondStatusFailure(SystemClock.uptimeMillis() - this.startTime, extra);
        DiamondStatusReporter2.reportDiamondStatus(SystemClock.uptimeMillis() - this.startTime, 1, extra);
        // The callback runs after both reports have read their durations, so its own work is not
        // counted in them.
        this.callback.onFailure(th);
        if(LiveBalanceTrackingSetting.INSTANCE.getValue()) {
            String value = this.tracker.getValue();
            String value2 = this.secondTracker.getValue();
            long trackingId = this.trackingId;
            WalletStruct walletStruct = this.center.walletStruct;
            // With no struct loaded, the reported balance is 0.
            long coinBalance = walletStruct != null ? walletStruct.getCoinBalance() : 0L;
            BalanceReporter.reportBalance(Long.valueOf(trackingId), coinBalance, value, value2, false, false);
        }
        TraceLogger.end("WalletCenterKt@2001.sync$2");
    }
}
