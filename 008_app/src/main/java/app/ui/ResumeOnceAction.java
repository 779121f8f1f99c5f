/*
 * When invoked, resumes a waiting cancellable continuation with Unit, but only while it is still
 * active. A call after cancellation or after completion does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeOnceAction extends Lambda implements Function0<Unit> {
    /**
     * Held as ActiveJob so isActive can be checked; the constructor casts the given continuation
     * to that type.
     */
    public final ActiveJob<Unit> cancellableContinuation;

    public ResumeOnceAction(CancellableContinuation<? super Unit> cancellableContinuation2) {
        super(0);
        this.cancellableContinuation = (ActiveJob<Unit>) cancellableContinuation2;
    }

    @Override
    public final Unit invoke() {
        if (this.cancellableContinuation.isActive()) {
            Continuation continuation = this.cancellableContinuation;
            Unit unit = Unit.INSTANCE;
            ResultWrapper.constructor_impl(unit);
            continuation.resumeWith(unit);
        }
        return Unit.INSTANCE;
    }
}
