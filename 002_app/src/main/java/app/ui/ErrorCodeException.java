/*
 * Checked exception holding an error code and message in its own fields, read through the getters.
 */
package app.ui;

public final class ErrorCodeException extends Exception {
    public static final int $stable = 8;
    public final int errorCode;
    public final String errorMsg;

    /**
     * Nothing is passed to super, so getMessage() returns null; read errorMsg instead.
     */
    public ErrorCodeException(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }
}
