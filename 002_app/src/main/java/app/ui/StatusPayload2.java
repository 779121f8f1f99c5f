/*
 * Holder for a status code, a sub-code and a message, all final and set once in the constructor.
 */
package app.ui;

public final class StatusPayload2 {
    public final int code;
    public final int subCode;
    public final String message;
    public StatusPayload2(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }
}
