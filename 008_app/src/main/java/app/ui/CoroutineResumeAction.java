/*
 * Resumes a suspended coroutine with Unit when invoked, but only if its continuation is still
 * active.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoroutineResumeAction extends LambdaBase implements Function0<Unit> {
    public final CancellableContinuation2<Unit> continuation;

    public CoroutineResumeAction(CancellableContinuation<? super Unit> continuation) {
        super(0);
        this.continuation = (CancellableContinuation2<Unit>) continuation;
    }

    @Override
    public final Object invoke() {
        // A cancelled or already resumed continuation is skipped, so a late invocation does
        // nothing instead of resuming it a second time.
        if (continuation.isActive()) {
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            continuation.resumeWith(unit);
        }
        return Unit.INSTANCE;
    }
}
