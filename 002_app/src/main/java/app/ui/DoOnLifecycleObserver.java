/*
 * Sits between an upstream source and a downstream observer and runs the hooks held by its parent
 * ObservableDoOnLifecycle around each signal. Subscription comes first and stores the upstream
 * disposable. Completion, error and disposal then run their hooks before or after passing the
 * signal on. Each hook failure either becomes a downstream error or is sent to RxPlugins.onError.
 */
package app.ui;

public final class DoOnLifecycleObserver implements Observer, Disposable2 {
    /**
     * Set in onSubscribe. It becomes DisposableRegistry.DISPOSED if the subscribe hook failed,
     * which makes later terminal signals stop at this observer.
     */
    public Disposable2 disposable;
    public final ObservableDoOnLifecycle parent;
    public final Observer downstream;

    public DoOnLifecycleObserver(ObservableDoOnLifecycle parent, Observer downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        try {
            // A failing dispose hook is reported to RxPlugins.onError, and the upstream is still
            // disposed afterwards.
            parent.onDisposeAction.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxPlugins.onError(th);
        }
        disposable.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return disposable.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (disposable == DisposableRegistry.DISPOSED) {
            return;
        }
        // If the complete or after-terminate hook throws, downstream receives onError instead of
        // onComplete, and the return skips finallyAction.
        try {
            parent.onCompleteAction.run();
            parent.afterTerminateAction.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            downstream.onError(th);
            return;
        }
        downstream.onComplete();
        try {
            parent.finallyAction.run();
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            RxPlugins.onError(th2);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // After a failed subscribe the downstream has already received an error, so this one goes
        // to RxPlugins.onError instead.
        if (disposable == DisposableRegistry.DISPOSED) {
            RxPlugins.onError(th);
            return;
        }
        try {
            parent.onErrorAction.accept(th);
            parent.afterTerminateAction.run();
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            // The hook failure is combined with the original error so that downstream sees both.
            th = new CompositeException(th, th2);
        }
        downstream.onError(th);
        try {
            parent.finallyAction.run();
        } catch (Throwable th3) {
            Exceptions.throwIfFatal(th3);
            RxPlugins.onError(th3);
        }
    }

    @Override
    public final void onSubscribe(Disposable2 disposable) {
        try {
            // If this hook throws, the new upstream disposable is disposed and downstream learns
            // of the error through EmptyDisposable.error.
            parent.onSubscribeAction.accept(disposable);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            disposable.dispose();
            this.disposable = DisposableRegistry.DISPOSED;
            EmptyDisposable.error(th, downstream);
            return;
        }
        // The disposable is kept and downstream is subscribed only when
        // DisposableRegistry.validate accepts it against the current value.
        if (DisposableRegistry.validate(this.disposable, disposable)) {
            this.disposable = disposable;
            downstream.onSubscribe(this);
        }
    }
}
