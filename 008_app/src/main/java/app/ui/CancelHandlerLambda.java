/*
 * Handler that ignores the Throwable it receives and cancels the captured job with a null cause,
 * so whatever invokes it also ends that job.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelHandlerLambda extends LambdaBase implements Function1<Throwable, Unit> {
    public final CancellableJob $this_cancel;

    public CancelHandlerLambda(CoroutineJob $receiver) {
        super(1);
        this.$this_cancel = $receiver;
    }

    @Override
    public final Object invoke(Object it) {
        this.$this_cancel.cancel(null);
        return Unit.INSTANCE;
    }
}
