/*
 * Unchecked exception that keeps its cause and text in its own fields. Nothing is passed to the
 * RuntimeException constructor, so getMessage() returns null and the text is available only
 * through getErrorMessage().
 */
package app.ui;

public final class WrappedErrorException
        extends RuntimeException {
    public static final int $stable = 8;
    public final Throwable cause;
    public final String errorMessage;

    public WrappedErrorException(Throwable th,
                                 String str) {
        this.cause = th;
        this.errorMessage = str;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
