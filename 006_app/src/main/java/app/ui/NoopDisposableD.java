/*
 * No-op Disposable; share EMPTY wherever a Disposable is required but nothing needs undoing.
 */
package app.ui;

public final class NoopDisposableD implements Disposable {
    public static final NoopDisposableD EMPTY = new NoopDisposableD();

    @Override
    public final void dispose() {
    }
}
