/*
 * Runtime exception that can wrap any throwable, with or without a message; serialVersionUID is
 * fixed at 0.
 */
package app.ui;

public final class UncheckedRuntimeException extends RuntimeException {
    public static final long serialVersionUID = 0;

    public UncheckedRuntimeException() {
    }

    public UncheckedRuntimeException(Throwable th) {
        super(th);
    }

    public UncheckedRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
