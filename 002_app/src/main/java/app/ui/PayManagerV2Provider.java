/*
 * A zero-argument lambda that looks up the wallet service on every invocation and returns its V2
 * pay manager, without caching it.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

import kotlin.jvm.functions.Function0;

public final class PayManagerV2Provider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceLocator3.getService(IWalletService.class).getPayManagerV2();
    }

    public PayManagerV2Provider() {
        super(0);
    }
}
