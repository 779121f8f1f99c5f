/*
 * Runtime exception whose message goes to super and is also kept in msg, so getMsg and getMessage
 * return the same string.
 */
package app.ui;

/** Runtime exception with a message. */
public final class MessageRuntimeException2 extends RuntimeException {
    public static final int $stable = 8;
    public final String msg;

    public MessageRuntimeException2(final String message) {
        super(message);
        this.msg = message;
    }

    public final String getMsg() {
        return msg;
    }
}
