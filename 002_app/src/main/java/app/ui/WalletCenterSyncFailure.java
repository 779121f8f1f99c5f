/*
 * Handles a failed sync of the legacy WalletCenter. It marks the center FAILED, builds an extra
 * map with the error message and a code, and reports the failure with the uptime elapsed since
 * startTime. The Kotlin-convert setting chooses the reporters. One choice is the newer failure and
 * status reports; the other is the legacy diamond-status report with a configured string, plus the
 * legacy monitor. The throwable then goes to the BalanceCallback. With balance tracking on, the
 * coin balance is reported with false flags.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveBalanceTrackingSetting;
import com.bytedance.android.livesdk.livesetting.wallet.WalletKotlinConvertEnabledSetting;

import java.util.HashMap;

// Handles a failed wallet sync of WalletCenter.
public final class WalletCenterSyncFailure implements Consumer2 {
    public final WalletCenter center;
    public final long startTime;
    public final BalanceCallback callback;
    public final SyncTracker tracker;
    public final SecondarySyncTracker secondTracker;
    public final long trackingId;

    public WalletCenterSyncFailure(WalletCenter walletCenter, long l, BalanceCallback k, SyncTracker r, SecondarySyncTracker u, long l1) {
        this.center = walletCenter;
        this.startTime = l;
        this.callback = k;
        this.tracker = r;
        this.secondTracker = u;
        this.trackingId = l1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("WalletCenter@6213.sync$3");
        Throwable th = (Throwable) obj;
        this.center.loadState = LoadState2.FAILED;
        HashMap extra = new HashMap();
        // The message is put as returned, with no empty-string substitution.
        extra.put("error_msg", th.getMessage());
        // Errors without an API error code are reported as -16.
        extra.put("error_code", th instanceof ApiErrorCodeException ? ((ApiErrorCodeException) th).getErrorCode() : -16);
        if(WalletKotlinConvertEnabledSetting.getValue()) {
            DiamondStatusReporter2.reportDiamondStatusFailure(SystemClock.uptimeMillis() - this.startTime, extra);
            DiamondStatusReporter2.reportDiamondStatus(SystemClock.uptimeMillis() - this.startTime, 1, extra);
        } else {
            // Each report reads the clock itself, so the two legacy durations can differ slightly.
            long elapsed = SystemClock.uptimeMillis() - this.startTime;
            DiamondStatusReporter.report(1, ConfigValues2.getString("ttlive_charge_current_diamond_status"), extra, elapsed);
            LegacyWalletMonitor.reportStatus(SystemClock.uptimeMillis() - this.startTime, 1, extra);
        }
        this.callback.onFailure(th);
        if(LiveBalanceTrackingSetting.INSTANCE.getValue()) {
            String value2 = this.tracker.getValue();
            String value3 = this.secondTracker.getValue();
            long trackingId = this.trackingId;
            WalletStruct walletStruct = this.center.walletStruct;
            // The balance is 0 when no struct is loaded.
            BalanceReporter.reportBalance(Long.valueOf(trackingId), walletStruct == null ? 0L : walletStruct.getCoinBalance(), value2, value3, false, false);
        }
        TraceLogger.end("WalletCenter@6213.sync$3");
    }
}
