/*
 * Disposable whose dispose has no effect; EMPTY is a reusable shared instance.
 */
package app.ui;

public final class NoopDisposableC implements Disposable {
    public static final NoopDisposableC EMPTY = new NoopDisposableC();

    @Override
    public final void dispose() {
    }
}
