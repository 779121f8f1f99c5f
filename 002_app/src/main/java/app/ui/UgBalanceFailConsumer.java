/*
 * Error handler for the balance fetch. It marks the center's balance state FAILED and publishes 0
 * so observers see no balance, leaving the stored BalanceStruct unchanged.
 */
package app.ui;

import com.bytedance.android.live.wallet.WalletCenter;

public final class UgBalanceFailConsumer implements Consumer2 {
    public final WalletCenter walletCenter;
    public UgBalanceFailConsumer(WalletCenter center) {
        this.walletCenter = center;
    }
    @Override
    public final void accept(Object o) {
        WalletCenter center = this.walletCenter;
        WalletCenter self = center;
        self.getClass();
        TraceLogger.beginSection("WalletCenter@6213.syncUGBalance$2L");
        self.ugBalanceState = LoadState2.FAILED;
        self.balanceSubject.onNext(0L);
        TraceLogger.endSection("WalletCenter@6213.syncUGBalance$2L");
    }
}
