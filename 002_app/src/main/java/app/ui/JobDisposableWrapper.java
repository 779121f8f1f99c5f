/*
 * Adapts a stored handle to the Disposable interface. dispose forwards directly to that handle and
 * adds nothing.
 */
package app.ui;

public final class JobDisposableWrapper implements Disposable {
    public final Disposable2 handle;

    public JobDisposableWrapper(Disposable3 disposable3) {
        this.handle = disposable3;
    }

    @Override
    public final void dispose() {
        this.handle.dispose();
    }
}
