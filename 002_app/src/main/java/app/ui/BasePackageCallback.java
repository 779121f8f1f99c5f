/*
 * Takes a response carrying a BalanceStructExtra and stores that payload on the wallet struct of
 * one of two shared wallet centers, then hands the same payload to the function given at
 * construction. The Kotlin-convert setting picks the center: the WalletCenterKt singleton or the
 * legacy WalletCenter singleton. Whichever is picked gets an empty WalletStruct created on demand
 * if it has none, so the write never goes to a null struct. A non-null payload also pushes TRUE to
 * that center's base-package-synced subject before the callback runs.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.WalletCenterKt;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.livesetting.wallet.WalletKotlinConvertEnabledSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stores the synced base package in the active wallet center and forwards it to the callback.
public final class BasePackageCallback<T> implements Consumer2 {
    /**
     * Invoked as the last step of accept with the raw response data, which may be null.
     */
    public final Function1<BalanceStructExtra, Unit> onBalanceUpdate;

    public BasePackageCallback(Function1<? super BalanceStructExtra, Unit> function1) {
        this.onBalanceUpdate = (Function1<BalanceStructExtra, Unit>) function1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("WalletExchange@fd13.syncBasePackageForLiveGifts$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        WalletStruct walletStruct;
        if (WalletKotlinConvertEnabledSetting.getValue()) {
            WalletCenterKt sharedWalletCenter = WalletCenterKtHolder.INSTANCE;
            walletStruct = sharedWalletCenter.walletStruct;
            if (walletStruct == null) {
                walletStruct = new WalletStruct();
                sharedWalletCenter.walletStruct = walletStruct;
            }
        } else {
            WalletCenter sharedWalletCenter2 = LegacyWalletCenterHolder.INSTANCE;
            walletStruct = sharedWalletCenter2.walletStruct;
            if (walletStruct == null) {
                walletStruct = new WalletStruct();
                sharedWalletCenter2.walletStruct = walletStruct;
            }
        }
        // Assigned even when the data is null, so a response without data clears any extra stored
        // by an earlier sync.
        walletStruct.balanceStructExtra = (BalanceStructExtra) baseResponse.data;
        // The synced subject fires only when a payload arrived, while the callback below runs in
        // both cases.
        if (((BalanceStructExtra) baseResponse.data) != null) {
            (WalletKotlinConvertEnabledSetting.getValue() ? WalletCenterKtHolder.INSTANCE.basePackageSyncedSubject : LegacyWalletCenterHolder.INSTANCE.basePackageSyncedSubject).onNext(Boolean.TRUE);
        }
        ((Function1) this.onBalanceUpdate).invoke(baseResponse.data);
        TraceLogger.end("WalletExchange@fd13.syncBasePackageForLiveGifts$1");
    }
}
