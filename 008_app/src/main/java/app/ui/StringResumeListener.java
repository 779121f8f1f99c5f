/*
 * Callback that resumes a waiting coroutine with a String result, ignoring the Boolean it also
 * receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringResumeListener extends LambdaBase implements Function2<String, Boolean, Unit> {
    public final ActiveContinuation<String> continuation;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj2).booleanValue();
        // Nothing is delivered once the continuation is no longer active, so late or repeated
        // calls are dropped.
        if (this.continuation.isActive()) {
            Continuation resumed = this.continuation;
            ResultWrapper.constructor_impl(obj);
            resumed.resumeWith(obj);
        }
        return Unit.INSTANCE;
    }

    public StringResumeListener(PendingContinuation continuation) {
        super(2);
        this.continuation = (ActiveContinuation) continuation;
    }
}
