/*
 * Resumes a waiting coroutine with the first network-availability state it receives and ignores id
 * changes.
 */
package app.ui;

public final class NetStateListener implements NetStateObserver {
    public final CancellableContinuation<Boolean> continuation;

    public NetStateListener(final CancellableContinuationImpl continuation) {
        this.continuation = (CancellableContinuation) continuation;
    }

    @Override
    public void onStateChanged(final boolean netAvailable) {
        CancellableContinuation continuation = this.continuation;
        // Reports that arrive after the continuation has been resumed or cancelled are dropped,
        // because a continuation resumes only once.
        if (continuation.isActive()) {
            Boolean value = netAvailable;
            Result.constructor_impl(value);
            continuation.resumeWith(value);
        }
    }

    @Override
    public void onIdsChanged(final int[] ids) {
    }
}
