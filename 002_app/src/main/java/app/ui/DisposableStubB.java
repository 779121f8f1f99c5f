/*
 * Disposable2 implementation whose two methods each throw NullPointerException through throw null.
 */
package app.ui;

public final class DisposableStubB implements Disposable2 {
    @Override
    public final boolean isDisposed() { throw null; }

    @Override
    public final void dispose() { throw null; }
}
