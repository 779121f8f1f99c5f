/*
 * Disposable2 implementation; both methods throw NullPointerException, because that is what
 * throwing null does.
 */
package app.ui;

public final class DisposableStubA implements Disposable2 {
    @Override
    public final boolean isDisposed() { throw null; }

    @Override
    public final void dispose() { throw null; }
}
