/*
 * Turns the resource-load Boolean callback into a resumption of the stored continuation, with a
 * result wrapped in ResultValue.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeOnResLoadListener extends LambdaBase implements Function1<Boolean, Unit> {
    public final ResumableContinuation<ResultValue<Unit>> continuation;

    public ResumeOnResLoadListener(CancellableContinuation2 continuation) {
        super(1);
        this.continuation = (ResumableContinuation) continuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean bool = ((Boolean) obj).booleanValue();
        // true is treated as the timeout case and resumes with a ResultFailure holding
        // ClearStatus("timeout"). false resumes with Unit as success. A continuation can only be
        // resumed once, so this listener should fire a single time.
        if (bool) {
            SuspendContinuation cancellableContinuation = this.continuation;
            ResultFailure failure = new ResultFailure(new ClearStatus("timeout"));
            cancellableContinuation.resumeWith(ResultValue.box_impl(failure));
        } else {
            SuspendContinuation cancellableContinuation2 = this.continuation;
            Unit unit = Unit.INSTANCE;
            cancellableContinuation2.resumeWith(ResultValue.box_impl(unit));
        }
        return Unit.INSTANCE;
    }
}
