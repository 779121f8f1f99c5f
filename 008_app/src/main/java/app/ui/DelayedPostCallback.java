/*
 * Receives a Boolean, ignores its value, and passes the held continuation to a RunnableAction2
 * that is posted with a delay through CameraRenderHolder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DelayedPostCallback extends LambdaBase implements Function1<Boolean, Unit> {
    public final CancellableContinuation2<Unit> continuation;

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // The runnable is posted with a delay of 20 rather than run here, so nothing it does
        // happens inside this callback.
        CameraRenderHolder.getInstance().postDelayed(new RunnableAction2(this.continuation), 20, null);
        return Unit.INSTANCE;
    }

    public DelayedPostCallback(CancellableContinuationImpl2 cancellableContinuation) {
        super(1);
        this.continuation = (CancellableContinuation2) cancellableContinuation;
    }
}
