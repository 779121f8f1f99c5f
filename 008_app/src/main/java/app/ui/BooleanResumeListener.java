/*
 * Callback that delivers a Boolean to a waiting coroutine, turning a listener result into the
 * resumption of an ActiveContinuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResumeListener extends LambdaBase implements Function1<Boolean, Unit> {
    public final ActiveContinuation<Boolean> continuation;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        boolean booleanValue = (Boolean) o;
        // A result that arrives after the continuation is no longer active is dropped, so an extra
        // or late callback does not resume it.
        if (this.continuation.isActive()) {
            Boolean value = booleanValue;
            Continuation resumed = this.continuation;
            ResultWrapper.constructor_impl(value);
            resumed.resumeWith(value);
        }
        return Unit.INSTANCE;
    }

    public BooleanResumeListener(PendingContinuation continuation) {
        super(1);
        this.continuation = (ActiveContinuation) continuation;
    }
}
