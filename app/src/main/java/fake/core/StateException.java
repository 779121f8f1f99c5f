/*
 * Unchecked exception with an optional message.
 */
package fake.core;

public final class StateException extends RuntimeException {
    public StateException() {
    }

    public StateException(String string) {
        super(string);
    }
}
