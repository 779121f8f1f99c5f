/*
 * Checked exception that pairs its message with a long error code, which getErrorCode returns
 * unchanged.
 */
package app.ui;

public final class CommentErrorCodeException extends Exception {
    public static final int $stable = 8;
    public final long errorCode;

    public CommentErrorCodeException(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final long getErrorCode() {
        return errorCode;
    }
}
