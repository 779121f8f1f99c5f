/*
 * Stateless Outcome subclass with one shared INSTANCE.
 */
package app.ui;

public final class EmptyOutcome extends Outcome {
    public static final EmptyOutcome INSTANCE = new EmptyOutcome();
}
