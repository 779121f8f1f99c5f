/*
 * Disposable whose dispose does nothing; EMPTY is a shared instance for cases with nothing to
 * release.
 */
package app.ui;

public final class NoopDisposableA implements Disposable {
    public static final NoopDisposableA EMPTY = new NoopDisposableA();

    @Override
    public final void dispose() {
    }
}
