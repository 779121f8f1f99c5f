/*
 * Unchecked exception with no message or cause of its own.
 */
package app.ui;

public final class ComposeStableException extends RuntimeException {
    public static final int $stable = 8;
}
