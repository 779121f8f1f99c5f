/*
 * Handles a base package sync response. It finds the shared BalanceStruct in whichever wallet
 * center the Kotlin-convert setting selects, creating an empty one there if it is absent, and
 * stores the response's exchange data on it. When that data is present, it also signals that
 * exchange loading has finished. One stateless INSTANCE is shared.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.model.BalanceStruct;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.livesdk.livesetting.wallet.WalletKotlinConvertEnabledSetting;

public final class PackageSyncConsumer<T> implements Consumer2 {
    public static final PackageSyncConsumer INSTANCE = new PackageSyncConsumer<>();
    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("WalletExchange@fd13.syncBasePackageForUG$1");
        BaseResponse response = (BaseResponse) o;
        WalletExchange.INSTANCE.getClass();
        BalanceStruct balance;
        // The same setting picks the loading subject below, so both steps use one center only
        // while the setting stays unchanged between the two reads.
        if (WalletKotlinConvertEnabledSetting.getValue()) {
            balance = WalletCenterKtHolder.INSTANCE.balanceStruct;
            if (balance == null) {
                balance = new BalanceStruct(null, false, null, null);
                WalletCenterKtHolder.INSTANCE.balanceStruct = balance;
            }
        } else {
            WalletCenter self = LegacyWalletCenterHolder.INSTANCE;
            balance = self.balanceStruct;
            if (balance == null) {
                balance = new BalanceStruct();
                self.balanceStruct = balance;
            }
        }
        // The response data is passed here even when it is null.
        balance.setExchangeInfo((BalanceStructExtra) response.data);
        BalanceStructExtra balanceStructExtra = (BalanceStructExtra) response.data;
        // Loading is marked done only when data arrived; a null payload leaves the loading subject
        // untouched.
        if (balanceStructExtra != null) {
            (WalletKotlinConvertEnabledSetting.getValue()
                    ? WalletCenterKtHolder.INSTANCE.exchangeLoadingSubject
                    : LegacyWalletCenterHolder.INSTANCE.exchangeLoadingSubject).onNext(Boolean.FALSE);
        }
        TraceLogger.endSection("WalletExchange@fd13.syncBasePackageForUG$1");
    }
}
