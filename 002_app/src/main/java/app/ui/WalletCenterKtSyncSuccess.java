/*
 * Handles the wallet info response of a WalletCenterKt sync. When the response holds a
 * WalletStruct, the center is marked SUCCESS and applies the struct. The struct's exchange switch
 * and config are copied into WalletExchange, the sync flag is reset to -1 and the center handles
 * the result. The callback then gets the diamond count and the new balance is emitted. A response
 * without data fails the callback with EmptyDataException instead. Any response extra is stored on
 * the center, may show the cancel-retention popup and notifies the center. A status report and, if
 * tracking is on, a balance report follow every response.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenterKt;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.data.model.wallet.WalletInfoExtra;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveBalanceTrackingSetting;

import webcast.data.RechargeRetentionPopupConfig;

// Handles the wallet info response of a WalletCenterKt sync.
public final class WalletCenterKtSyncSuccess<T> implements Consumer2 {
    public final WalletCenterKt center;
    public final SyncTracker tracker;
    public final SecondarySyncTracker secondTracker;
    public final BalanceCallback callback;
    public final long startTime;
    public final long trackingId;
    /**
     * Coin version captured before the sync, compared afterwards to see whether the balance
     * version moved.
     */
    public final long coinVersion;

    public WalletCenterKtSyncSuccess(WalletCenterKt kt, SyncTracker r, SecondarySyncTracker u, BalanceCallback k, long l, long l1, long l2) {
        this.center = kt;
        this.tracker = r;
        this.secondTracker = u;
        this.callback = k;
        this.startTime = l;
        this.trackingId = l1;
        this.coinVersion = l2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("WalletCenterKt@2001.sync$1");
        BaseResponse response = (BaseResponse) obj;
        WalletStruct walletStruct = (WalletStruct) response.data;
        if(walletStruct != null) {
            WalletCenterKt kt = this.center;
            kt.loadState = LoadState2.SUCCESS;
            kt.applyWalletStruct(walletStruct);
            WalletStruct walletStruct2 = this.center.walletStruct;
            // Read from the center's struct after applyWalletStruct, not from the response struct.
            BalanceStructExtra balanceStructExtra = walletStruct2 != null ? walletStruct2.balanceStructExtra : null;
            WalletExchange walletExchange = WalletExchange.INSTANCE;
            walletExchange.setExchangeEnabled(walletStruct.isExchangeEnabled());
            WalletExchange.setExchangeConfig(walletStruct.getExchangeConfig());
            // Resetting the flag to -1 happens only on a sync that returned data.
            AppSettings4.walletSyncFlag.setValue(-1);
            this.center.handleSyncResult(this.tracker, this.secondTracker, walletStruct, balanceStructExtra);
            this.callback.onSuccess(walletStruct.diamond);
            WalletCenterKt kt2 = this.center;
            // Emits the balance as the center returns it after the update, not a value taken from
            // the response.
            kt2.balanceSubject.onNext(kt2.getBalance());
        } else {
            // An empty payload still goes on to the extra handling and both reports below.
            this.callback.onFailure(new EmptyDataException());
        }
        WalletInfoExtra walletInfoExtra = (WalletInfoExtra) response.extra;
        if(walletInfoExtra != null) {
            this.center.walletInfoExtra = walletInfoExtra;
            // The popup is shown only when the config map has this key and its value is non-null.
            if(walletInfoExtra.getRechargeRetentionPopupConfig().containsKey("recharge_cancel_retention_dialog")) {
                RechargeRetentionPopupConfig rechargeRetentionPopupConfig = (RechargeRetentionPopupConfig) this.center.walletInfoExtra.getRechargeRetentionPopupConfig().get("recharge_cancel_retention_dialog");
                if(rechargeRetentionPopupConfig != null) {
                    RetentionPopupHelper.showRetentionPopup(rechargeRetentionPopupConfig);
                }
            }
            // Called whenever an extra arrives, whether or not a popup was shown.
            this.center.onWalletInfoExtraUpdated();
        }
        // Status 0 is reported even when the data was empty and the callback failed.
        DiamondStatusReporter2.reportDiamondStatus(SystemClock.uptimeMillis() - this.startTime, 0, null);
        if(LiveBalanceTrackingSetting.INSTANCE.getValue()) {
            String value2 = this.tracker.getValue();
            String value3 = this.secondTracker.getValue();
            long trackingId = this.trackingId;
            WalletStruct currentStruct = this.center.walletStruct;
            long coinBalance = currentStruct != null ? currentStruct.getCoinBalance() : 0L;
            WalletCenterKt kt1 = this.center;
            long coinVersion = this.coinVersion;
            // Passes the version captured before the sync to the center for comparison.
            boolean coinVersionUpdated = kt1.isCoinVersionUpdated(coinVersion);
            // The last flag tells the report whether the response carried a wallet struct.
            BalanceReporter.reportBalance(Long.valueOf(trackingId), coinBalance, value2, value3, coinVersionUpdated, walletStruct != null);
        }
        TraceLogger.end("WalletCenterKt@2001.sync$1");
    }
}
