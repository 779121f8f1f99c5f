/*
 * Resumes a captured cancellable continuation with Unit when invoked, letting a plain callback
 * complete a suspended coroutine. The lambda itself also returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeContinuationLambda extends BaseLambda implements Function0<Unit> {
    public final ActiveJob<Unit> continuation;

    public final Unit invoke() {
        SuspendContinuation cancellableContinuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultWrapper.constructor_impl(unit);
        cancellableContinuation.resumeWith(unit);
        return unit;
    }

    public ResumeContinuationLambda(CancellableSuspendContinuation cancellableContinuation) {
        super(0);
        this.continuation = (ActiveJob<Unit>) cancellableContinuation;
    }
}
