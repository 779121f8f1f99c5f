/*
 * Checked exception carrying an int code and a message string; neither reaches super, so
 * getMessage() returns null.
 */
package app.ui;

public final class CodedException extends Exception {
    public final int code;
    public final String msg;

    public CodedException(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }
}
