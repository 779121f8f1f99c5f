/*
 * Wraps onClickRetryGenerate on a specific AigcArchLoadingComponent as a zero-argument callback
 * that returns Unit after forwarding the call to that component.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClickRetryGenerateRef extends FunctionReferenceImpl implements Function0<Unit> {
    public ClickRetryGenerateRef(Object obj) {
        super(0, obj, AigcArchLoadingComponent.class, "onClickRetryGenerate", "onClickRetryGenerate()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AigcArchLoadingComponent) this.receiver).onClickRetryGenerate();
        return Unit.INSTANCE;
    }
}
