/*
 * Lazily supplies the LiveIAPRefactorErrorHandling setting value, for IapSettingsImpl's holder
 * when its lazy mode is negative.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveIAPRefactorErrorHandling;

import kotlin.jvm.functions.Function0;

public final class ErrorHandlingLambda extends LambdaBase implements Function0 {
    public ErrorHandlingLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LiveIAPRefactorErrorHandling.INSTANCE.getValue();
    }
}
