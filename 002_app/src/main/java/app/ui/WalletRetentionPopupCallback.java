/*
 * Same decision as RetentionPopupCallback, but reading recharge settings from a WalletCenter. A
 * successful result with a non-null recharge_v3_retention_dialog config copies that config's flag
 * into the global retention-popup state. A failed result, a missing key or a null entry sets the
 * flag to false.
 */
package app.ui;

import com.bytedance.android.live.wallet.WalletCenter;

import webcast.data.RechargeRetentionPopupConfig;

public final class WalletRetentionPopupCallback implements ResultCallback {
    public final WalletCenter walletCenter;

    public WalletRetentionPopupCallback(WalletCenter center) {
        this.walletCenter = center;
    }

    @Override
    public final void onResult(PopupResult result) {
        WalletCenter center = this.walletCenter;
        if (result.success) {
            // The key is checked with containsKey and then fetched, so a key present with a null
            // value still falls through to false.
            if (center.rechargeSettings.getRechargeRetentionPopupConfig().containsKey("recharge_v3_retention_dialog")) {
                RechargeRetentionPopupConfig config = (RechargeRetentionPopupConfig) center.rechargeSettings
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
