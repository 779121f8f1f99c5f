/*
 * Turns a Boolean callback into a coroutine resumption by resuming the held cancellable
 * continuation with the flag it receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResumeCallback extends LambdaBase implements Function1<Boolean, Unit> {
    public final CancellableContinuation2<Boolean> continuation;

    @Override
    public final Object invoke(Object value) {
        // Comparing the boxed argument to true unboxes it, so a null argument throws here instead
        // of resuming.
        Boolean value2 = ((Boolean) value) == true;
        Result2.constructor_impl(value2);
        this.continuation.resumeWith(value2);
        return Unit.INSTANCE;
    }

    public BooleanResumeCallback(CancellableContinuationImpl2 cancellableContinuation) {
        super(1);
        this.continuation = (CancellableContinuation2) cancellableContinuation;
    }
}
