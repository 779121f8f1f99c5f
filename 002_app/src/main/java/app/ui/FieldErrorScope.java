/*
 * Stateless error scope used through its shared INSTANCE.
 */
package app.ui;

public final class FieldErrorScope extends ErrorScope {
    public static final FieldErrorScope INSTANCE = new FieldErrorScope();
}
