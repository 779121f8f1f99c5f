/*
 * Bridges a Boolean callback to a suspended caller by resuming the stored continuation once the
 * flag arrives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeOnEffectReadyListener extends LambdaBase implements Function1<Boolean, Unit> {
    public final ResumableContinuation<ResultValue<Unit>> continuation;

    public ResumeOnEffectReadyListener(CancellableContinuation2 continuation) {
        super(1);
        this.continuation = (ResumableContinuation) continuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean bool = ((Boolean) obj).booleanValue();
        // A true flag resumes with a ResultFailure wrapping ClearStatus("timeout"). A false flag
        // resumes with a successful Unit. For example, invoke(true) makes the awaiting caller
        // receive a failure, while invoke(false) lets it continue normally.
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
