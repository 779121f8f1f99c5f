/*
 * Throwable that carries another throwable and an int code as plain fields, without setting that
 * throwable as its cause.
 */
package app.ui;

public final class WrappedException2 extends Throwable {
    public final Throwable error;
    public final int code;

    public WrappedException2(Throwable th, int i) {
        this.error = th;
        this.code = i;
    }
}
