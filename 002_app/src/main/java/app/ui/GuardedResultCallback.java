/*
 * Wraps a ResultCallback25 so that either outcome first releases a shared AtomicBoolean through
 * CallbackGuard.releaseOnce and then forwards the call unchanged.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedResultCallback implements ResultCallback25 {
    public final ResultCallback25 delegate;
    public final AtomicBoolean released;

    public GuardedResultCallback(ResultCallback25 delegate, AtomicBoolean released) {
        this.delegate = delegate;
        this.released = released;
    }

    @Override
    public final void onComplete(String result, String extra) {
        // The release runs before forwarding, so the flag is handled even if the delegate throws.
        CallbackGuard.releaseOnce(this.released);
        this.delegate.onComplete(result, extra);
    }

    @Override
    public final void onError(String error, int code, String detail) {
        CallbackGuard.releaseOnce(this.released);
        this.delegate.onError(error, code, detail);
    }
}
