/*
 * Checked exception with an optional message and nothing beyond Exception.
 */
package app.ui;

public final class StrategyException extends Exception {
    public StrategyException() {
        super();
    }

    public StrategyException(String message) {
        super(message);
    }
}
