/*
 * Sets the global retention-popup flag from a popup result, using the Kotlin wallet center's
 * recharge settings. Only a successful result with a non-null config under
 * recharge_v3_retention_dialog can turn the popup on, and then it copies that config's own flag.
 * Every other path, including a failed result, a missing key or a null entry, sets the flag to
 * false.
 */
package app.ui;

import com.bytedance.android.live.wallet.WalletCenterKt;

import webcast.data.RechargeRetentionPopupConfig;

public final class RetentionPopupCallback implements ResultCallback {
    public final WalletCenterKt walletCenterKt;
    public RetentionPopupCallback(WalletCenterKt walletCenterKt) {
        this.walletCenterKt = walletCenterKt;
    }
    @Override
    public final void onResult(PopupResult result) {
        if (result.success) {
            if (this.walletCenterKt.rechargeSettings.getRechargeRetentionPopupConfig().containsKey("recharge_v3_retention_dialog")) {
                RechargeRetentionPopupConfig config = (RechargeRetentionPopupConfig) this.walletCenterKt.rechargeSettings
                        .getRechargeRetentionPopupConfig().get("recharge_v3_retention_dialog");
                if (config != null) {
                    RetentionPopupState.setShowRetentionPopup(config.showRetentionPopup);
                    return;
                }
            }
            RetentionPopupState.setShowRetentionPopup(false);
            return;
        }
        RetentionPopupState.setShowRetentionPopup(false);
    }
}
