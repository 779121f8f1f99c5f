/*
 * Checked exception that carries a long error code beside its message, read back through
 * getErrorCode.
 */
package app.ui;

public final class ErrorCodeException3 extends Exception {
    public static final int $stable = 8;
    public final long errorCode;

    public ErrorCodeException3(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final long getErrorCode() {
        return errorCode;
    }
}
