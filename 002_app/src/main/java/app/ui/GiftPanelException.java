/*
 * Checked exception that carries a numeric error code alongside its message.
 */
package app.ui;

/**
 * 面板异常
 */
public final class GiftPanelException extends Exception {

    public final int errorCode;

    /**
     * Kept in its own field so getMessage returns exactly the constructor argument.
     */
    public final String message;

    /**
     * 异常错误码
     */
    public final int getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public GiftPanelException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }
}
