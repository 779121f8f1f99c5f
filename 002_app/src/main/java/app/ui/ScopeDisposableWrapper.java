package app.ui;

/**
 * Adapts a stored handle to the Disposable interface. dispose forwards straight to that handle and
 * adds nothing.
 */
public final class ScopeDisposableWrapper implements Disposable {
    public final Disposable2 handle;

    public ScopeDisposableWrapper(Disposable3 disposable3) {
        this.handle = disposable3;
    }

    @Override
    public final void dispose() {
        this.handle.dispose();
    }
}
