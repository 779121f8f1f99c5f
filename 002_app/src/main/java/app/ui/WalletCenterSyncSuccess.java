/*
 * Handles the wallet info response of a legacy WalletCenter sync, using the same steps as the
 * WalletCenterKt success handler. A response with a struct marks the center SUCCESS and applies
 * the struct. It updates the WalletExchange switch and config, resets the sync flag to -1, handles
 * the result, reports the diamonds to the callback and emits the balance. An empty response fails
 * the callback with EmptyDataException. Any extra is stored, may show the cancel-retention popup
 * and notifies the center. Finally the Kotlin-convert setting picks the status reporter, and
 * balance tracking optionally reports the coin balance.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.data.model.wallet.WalletInfoExtra;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveBalanceTrackingSetting;
import com.bytedance.android.livesdk.livesetting.wallet.WalletKotlinConvertEnabledSetting;
import com.bytedance.android.livesdk.model.Extra;

import webcast.data.RechargeRetentionPopupConfig;

// Handles the wallet info response of a WalletCenter sync.
public final class WalletCenterSyncSuccess implements Consumer2 {
    public final WalletCenter center;
    public final SyncTracker tracker;
    public final SecondarySyncTracker secondTracker;
    public final BalanceCallback callback;
    public final long startTime;
    public final long trackingId;
    /**
     * Coin version captured before the sync, used to tell whether the sync moved it.
     */
    public final long coinVersion;

    public WalletCenterSyncSuccess(WalletCenter walletCenter, SyncTracker r, SecondarySyncTracker u, BalanceCallback k, long l, long l1, long l2) {
        this.center = walletCenter;
        this.tracker = r;
        this.secondTracker = u;
        this.callback = k;
        this.startTime = l;
        this.trackingId = l1;
        this.coinVersion = l2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("WalletCenter@6213.sync$2");
        BaseResponse response = (BaseResponse) obj;
        WalletStruct walletStruct = (WalletStruct) response.data;
        if(walletStruct != null) {
            WalletCenter walletCenter = this.center;
            walletCenter.loadState = LoadState2.SUCCESS;
            walletCenter.applyWalletStruct(walletStruct);
            WalletStruct walletStruct2 = this.center.walletStruct;
            // Taken from the center's struct after applyWalletStruct, not from the response.
            BalanceStructExtra balanceStructExtra = walletStruct2 != null ? walletStruct2.balanceStructExtra : null;
            // The response data is re-read and cast at each use below; every read refers to the
            // same struct checked above.
            WalletStruct walletStruct3 = (WalletStruct) response.data;
            WalletExchange.setExchangeEnabled(walletStruct3.isExchangeEnabled());
            WalletExchange.setExchangeConfig(((WalletStruct) response.data).getExchangeConfig());
            AppSettings4.walletSyncFlag.setValue(-1);
            this.center.handleSyncResult(this.tracker, this.secondTracker, (WalletStruct) response.data, balanceStructExtra);
            this.callback.onSuccess(((WalletStruct) response.data).diamond);
            WalletCenter walletCenter2 = this.center;
            // Emits the balance the center reports after applying the struct.
            walletCenter2.balanceSubject.onNext(walletCenter2.getBalance());
        } else {
            // An empty payload still goes on to the extra handling and the reports below.
            this.callback.onFailure(new EmptyDataException());
        }
        Extra extra = response.extra;
        if(extra != null) {
            // The extra is stored even when the data was empty.
            this.center.walletInfoExtra = (WalletInfoExtra) extra;
            // The popup is shown whenever the map holds this key, and its value is passed on as
            // stored.
            if(this.center.walletInfoExtra.getRechargeRetentionPopupConfig().containsKey("recharge_cancel_retention_dialog")) {
                RetentionPopupHelper.showRetentionPopup((RechargeRetentionPopupConfig) this.center.walletInfoExtra.getRechargeRetentionPopupConfig().get("recharge_cancel_retention_dialog"));
            }
            this.center.onWalletInfoExtraUpdated();
        }
        // The success status 0 goes to the reporter the setting selects, matching the failure
        // path.
        if(WalletKotlinConvertEnabledSetting.getValue()) {
            DiamondStatusReporter2.reportDiamondStatus(SystemClock.uptimeMillis() - this.startTime, 0, null);
        } else {
            LegacyWalletMonitor.reportStatus(SystemClock.uptimeMillis() - this.startTime, 0, null);
        }
        if(LiveBalanceTrackingSetting.INSTANCE.getValue()) {
            String value2 = this.tracker.getValue();
            String value3 = this.secondTracker.getValue();
            long trackingId = this.trackingId;
            WalletStruct walletStruct4 = this.center.walletStruct;
            long coinBalance = walletStruct4 == null ? 0L : walletStruct4.getCoinBalance();
            WalletCenter walletCenter3 = this.center;
            // Compares the pre-sync coin version with the center's current state.
            boolean coinVersionUpdated = walletCenter3.isCoinVersionUpdated(this.coinVersion);
            // The last flag records whether the response carried a wallet struct.
            BalanceReporter.reportBalance(Long.valueOf(trackingId), coinBalance, value2, value3, coinVersionUpdated, response.data != null);
        }
        TraceLogger.end("WalletCenter@6213.sync$2");
    }
}
