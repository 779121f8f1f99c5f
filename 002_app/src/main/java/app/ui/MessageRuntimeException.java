/*
 * Unchecked exception whose constructor just hands the message upward.
 */
package app.ui;

public final class MessageRuntimeException extends RuntimeException {
    public MessageRuntimeException(String message) {
        super(message);
    }
}
