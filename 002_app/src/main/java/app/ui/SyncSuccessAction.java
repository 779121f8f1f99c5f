/*
 * Counterpart of SyncFailedAction that marks the wallet center's wallet sync as SUCCESS and
 * returns Unit, ignoring its argument. A null center fails at getClass.
 */
package app.ui;

import com.bytedance.android.live.wallet.WalletCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncSuccessAction implements Function1 {
    public final WalletCenter walletCenter;
    public SyncSuccessAction(WalletCenter center) {
        this.walletCenter = center;
    }
    @Override
    public final Object invoke(Object obj) {
        WalletCenter center = this.walletCenter;
        WalletCenter self = center;
        self.getClass();
        self.walletSyncState = LoadState2.SUCCESS;
        return Unit.INSTANCE;
    }
}
