/*
 * Unchecked argument error that only forwards its message to IllegalArgumentException.
 */
package app.ui;

public final class InvalidArgumentError extends IllegalArgumentException {
	public InvalidArgumentError(String message) {
		super(message);
	}
}
