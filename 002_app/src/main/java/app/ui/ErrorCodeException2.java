/*
 * Checked exception that carries an integer error code next to its message text.
 */
package app.ui;

public final class ErrorCodeException2 extends Exception {

    public final int errorCode;
    public final String message;

    public final int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public ErrorCodeException2(int code, String text) {
        super(text);
        this.errorCode = code;
        this.message = text;
    }
}
