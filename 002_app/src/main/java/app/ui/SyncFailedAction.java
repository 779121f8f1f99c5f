/*
 * Function callback that marks the given wallet center's wallet sync as FAILED and returns Unit,
 * ignoring its argument. If the center is null, the getClass call throws NullPointerException
 * first.
 */
package app.ui;

import com.bytedance.android.live.wallet.WalletCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncFailedAction implements Function1 {
    public final WalletCenter walletCenter;

    public SyncFailedAction(WalletCenter center) {
        this.walletCenter = center;
    }

    @Override
    public final Object invoke(Object obj) {
        WalletCenter center = this.walletCenter;
        WalletCenter self = center;
        self.getClass();
        self.walletSyncState = LoadState2.FAILED;
        return Unit.INSTANCE;
    }
}
