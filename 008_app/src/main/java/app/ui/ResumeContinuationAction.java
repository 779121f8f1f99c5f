/*
 * When invoked, resumes the wrapped continuation with Unit and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeContinuationAction extends LambdaBase implements Function0<Unit> {
    public final CancellableContinuation2<Unit> continuation;

    public ResumeContinuationAction(ResumableContinuation continuation) {
        super(0);
        // The cast fails with ClassCastException at construction if the argument is not a
        // CancellableContinuation2.
        this.continuation = (CancellableContinuation2<Unit>) continuation;
    }

    @Override
    public final Object invoke() {
        Unit value = Unit.INSTANCE;
        Result2.constructor_impl(value);
        continuation.resumeWith(value);
        return value;
    }
}
