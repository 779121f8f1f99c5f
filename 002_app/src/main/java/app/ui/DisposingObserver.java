/*
 * Observes a secondary source for a parent. Completion marks the parent's otherDisposable as
 * disposed and cancels its upstream, while an error is marked the same way and then forwarded to
 * the parent.
 */
package app.ui;

public final class DisposingObserver extends ObserverBase {
    public final ParentObserver parent;

    public DisposingObserver(ParentObserver parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete() {
        parent.otherDisposable.lazySet(DisposableState.DISPOSED);
        CancelledSubscription.dispose(parent.upstream);
    }

    @Override
    public final void onError(Throwable t) {
        parent.otherDisposable.lazySet(DisposableState.DISPOSED);
        parent.onError(t);
    }
}
