/*
 * Adapts an I2ILoadingComponent receiver to a no-argument Kotlin function. Each invoke calls
 * retryGenerate on it and returns Unit.INSTANCE, as Function0<Unit> requires.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryGenerateAction extends FunctionReferenceImpl implements Function0<Unit> {
    public RetryGenerateAction(Object obj) {
        super(0, obj, I2ILoadingComponent.class, "onClickRetryGenerate", "onClickRetryGenerate()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((I2ILoadingComponent) this.receiver).retryGenerate();
        return Unit.INSTANCE;
    }
}
