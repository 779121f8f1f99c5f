/*
 * Disposing cancels the wrapped launched job, passing null as the cause.
 */
package app.ui;

public final class HandleDisposableB implements Disposable {

    public final CoroutineJob handle;

    public HandleDisposableB(LaunchedJob handle) {
        this.handle = handle;
    }

    @Override
    public final void dispose() {
        handle.cancel(null);
    }
}
