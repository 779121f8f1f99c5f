/*
 * Do-nothing Disposable; EMPTY is the shared instance to hand out when nothing needs releasing.
 */
package app.ui;

public final class NoopDisposableB implements Disposable {
    public static final NoopDisposableB EMPTY = new NoopDisposableB();

    @Override
    public final void dispose() {
    }
}
