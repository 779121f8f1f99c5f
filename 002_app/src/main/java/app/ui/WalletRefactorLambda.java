/*
 * Lazily supplies the wallet refactor setting value, for IapSettingsImpl's holder when its lazy
 * mode is negative.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveIapWalletRefactorSetting;

import kotlin.jvm.functions.Function0;

public final class WalletRefactorLambda extends LambdaBase implements Function0 {
    public WalletRefactorLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LiveIapWalletRefactorSetting.INSTANCE.getValue();
    }
}
