/*
 * Immutable pair of an integer code and a message string.
 */
package app.ui;

public final class ErrorInfo7 {
    public final int code;
    public final String message;

    public ErrorInfo7(int i, String str) {
        this.code = i;
        this.message = str;
    }
}
