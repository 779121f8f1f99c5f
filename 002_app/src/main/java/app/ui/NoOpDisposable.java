package app.ui;

/**
 * Shared disposable whose dispose does nothing, so it can be called any number of times.
 */
public final class NoOpDisposable implements Disposable4 {
    public static final NoOpDisposable INSTANCE = new NoOpDisposable();

    @Override
    public final void dispose() {
    }
}
