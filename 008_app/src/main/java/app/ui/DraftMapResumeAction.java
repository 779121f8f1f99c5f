/*
 * One-argument callback that resumes a stored cancellable continuation with the value it receives,
 * turning a callback result into the result of a suspended call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftMapResumeAction extends Lambda implements Function1 {
    public final ActiveJob continuation;

    public DraftMapResumeAction(CancellableContinuation cancellableContinuation) {
        super(1);
        // The cast to ActiveJob happens at construction, so a continuation of another type fails
        // here rather than on resume.
        this.continuation = (ActiveJob) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation target = this.continuation;
        // The value counts as a successful result, and obj itself goes to resumeWith.
        ResultWrapper.constructor_impl(obj);
        target.resumeWith(obj);
        return Unit.INSTANCE;
    }
}
