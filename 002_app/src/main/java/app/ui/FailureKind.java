/*
 * Outcome kind shared through its INSTANCE field.
 */
package app.ui;

public final class FailureKind extends OutcomeKind {
    public static final FailureKind INSTANCE = new FailureKind();
}
