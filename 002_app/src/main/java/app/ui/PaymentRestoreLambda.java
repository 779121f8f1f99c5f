/*
 * Lazily supplies the payment restore setting value, for IapSettingsImpl's holder when its lazy
 * mode is negative.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveIAPRefactorPaymentRestoreSetting;

import kotlin.jvm.functions.Function0;

public final class PaymentRestoreLambda extends LambdaBase implements Function0 {
    public PaymentRestoreLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LiveIAPRefactorPaymentRestoreSetting.INSTANCE.getValue();
    }
}
