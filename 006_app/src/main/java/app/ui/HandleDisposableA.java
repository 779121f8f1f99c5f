/*
 * Disposable that, when disposed, cancels the wrapped launched job with no cause.
 */
package app.ui;

public final class HandleDisposableA implements Disposable {

    public final CoroutineJob handle;

    public HandleDisposableA(LaunchedJob handle) {
        this.handle = handle;
    }

    @Override
    public final void dispose() {
        handle.cancel(null);
    }
}
