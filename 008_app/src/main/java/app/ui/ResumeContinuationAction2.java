/*
 * Resumes the held continuation with Unit as a successful result each time it is invoked, and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeContinuationAction2 extends LambdaBase implements Function0<Unit> {
    public final CancellableContinuation2<Unit> continuation;

    @Override
    public final Unit invoke() {
        Continuation cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        // A success result is the value itself, which is why Unit goes to resumeWith directly.
        Result2.constructor_impl(unit);
        cont.resumeWith(unit);
        return unit;
    }

    public ResumeContinuationAction2(CancellableContinuation3 cancellableContinuation3) {
        super(0);
        // The argument is cast, so it must be a CancellableContinuation2 to avoid a
        // ClassCastException.
        this.continuation = (CancellableContinuation2<Unit>) cancellableContinuation3;
    }
}
