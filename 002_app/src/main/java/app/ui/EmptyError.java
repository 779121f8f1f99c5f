/*
 * Unchecked exception with no message, cause or fields; its type alone carries the meaning.
 */
package app.ui;

public final class EmptyError
        extends RuntimeException {
    public static final int $stable = 8;
}
