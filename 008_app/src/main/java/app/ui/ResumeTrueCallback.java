/*
 * Resumes the shared confirmation continuation with true when invoked, ignoring its argument; the
 * dialog uses it as the OK button action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeTrueCallback extends LambdaBase implements Function1<ActionFlag, Unit> {
    public final CancellableContinuation2<Boolean> continuation;

    @Override
    public final Object invoke(Object element) {
        // Resuming only while active means a later tap on either button leaves an already
        // completed continuation alone.
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public ResumeTrueCallback(CancellableContinuation2<? super Boolean> continuation) {
        super(1);
        this.continuation = (CancellableContinuation2<Boolean>) continuation;
    }
}
