/*
 * Function0 that resumes the captured cancellable continuation with Unit if it is still active. It
 * does nothing once the continuation has completed or been cancelled.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ResumeUnitAction2 - Resumes the continuation with Unit while it is still active.
 */
public final class ResumeUnitAction2 extends Lambda implements Function0<Unit> {
    public final CancellableContinuation2<Unit> continuation;
    public ResumeUnitAction2(ResumableContinuation continuation) {
        super(0);
        this.continuation = (CancellableContinuation2) continuation;
    }

    @Override
    public final Object invoke() {
        // Checking isActive first means a call after completion or cancellation skips resumeWith
        // altogether.
        if (continuation.isActive()) {
            Continuation cont = continuation;
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            cont.resumeWith(unit);
        }
        return Unit.INSTANCE;
    }
}
