/*
 * Disposable handle over a Future: dispose cancels it without interrupting a running task, and
 * toString names the wrapped future for debugging.
 */
package app.ui;

import java.util.concurrent.Future;

public final class DisposableFutureHandle implements DisposableHandle {
    public final Future<?> future;

    public DisposableFutureHandle(Future<?> future2) {
        this.future = future2;
    }

    @Override
    public final void dispose() {
        // Repeated dispose calls are harmless, since cancelling a finished or already cancelled
        // Future has no effect.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("DisposableFutureHandle[");
        sb.append(this.future);
        sb.append(']');
        return StringBuilderUtils.build(sb);
    }
}
