/*
 * Wraps an upstream source so that each subscriber gets its own DoOnLifecycleObserver, which runs
 * the hooks stored here on subscribe, error, completion and disposal.
 */
package app.ui;

public final class ObservableDoOnLifecycle extends Observable3 {
    public final ObservableSource upstream;
    public final Consumer2<? super Disposable2> onSubscribeAction;
    public final Consumer2<? super Throwable> onErrorAction;
    public final Task2 onCompleteAction;
    public final Task2 afterTerminateAction;
    public final Task2 finallyAction;
    public final Task2 onDisposeAction;

    public ObservableDoOnLifecycle(ObservableSource upstream, Consumer2<? super Disposable2> onSubscribeAction, Consumer2<? super Throwable> onErrorAction, Task2 onCompleteAction) {
        super();
        // Only the subscribe, error and complete hooks come from the caller. After-terminate,
        // finally and dispose all share ErrorIgnorer.emptyAction.
        EmptyAction action = ErrorIgnorer.emptyAction;
        this.upstream = upstream;
        this.onSubscribeAction = onSubscribeAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.afterTerminateAction = action;
        this.finallyAction = action;
        this.onDisposeAction = action;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // A new observer for each subscription keeps each subscriber's disposable separate, while
        // all of them share these hooks.
        upstream.subscribe(new DoOnLifecycleObserver(this, observer));
    }
}
