/*
 * Cancellation handler that cancels the wrapped Future when invoked with a non-null cause; invoke
 * adapts the function-style call to handle and returns Unit.
 */
package app.ui;

import java.util.concurrent.Future;

import kotlin.Unit;

public final class CancelFutureOnCancel extends CancelHandler {
    public final Future<?> future;

    public CancelFutureOnCancel(Future<?> future) {
        this.future = future;
    }

    @Override
    public final void handle(Throwable th) {
        if (th != null) {
            // A null cause leaves the future untouched; cancel(false) does not interrupt a task
            // that is already running.
            this.future.cancel(false);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CancelFutureOnCancel[");
        sb.append(this.future);
        sb.append(']');
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final Object invoke(Object t) {
        handle((Throwable) t);
        return Unit.INSTANCE;
    }
}
