/*
 * Turns a boolean callback into the resumption of a waiting coroutine. Whatever boolean arrives,
 * the captured continuation is resumed with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeOnResultCallback extends LambdaBase implements Function1<Boolean, Unit> {
    public final CancellableContinuationImpl<Unit> continuation;

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        Continuation continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result2.constructor_impl(unit);
        continuation.resumeWith(unit);
        return unit;
    }

    public ResumeOnResultCallback(CancellableContinuation cancellableContinuation) {
        super(1);
        this.continuation = (CancellableContinuationImpl<Unit>) cancellableContinuation;
    }
}
