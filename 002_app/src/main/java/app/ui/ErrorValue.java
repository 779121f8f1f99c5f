/*
 * FlaggedResult that carries an error message, with its flag always false.
 */
package app.ui;

public final class ErrorValue extends FlaggedResult {
    public final String message;

    public ErrorValue(final String message) {
        super(false);
        this.message = message;
    }
}
