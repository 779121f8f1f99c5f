/*
 * Pairs an int code with a String message; both fields are final and set at construction.
 */
package app.ui;

public final class CodeMessagePair {
    public final int code;
    public final String message;

    public CodeMessagePair(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
