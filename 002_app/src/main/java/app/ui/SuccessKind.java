/*
 * Outcome kind shared through its INSTANCE field.
 */
package app.ui;

public final class SuccessKind extends OutcomeKind {
    public static final SuccessKind INSTANCE = new SuccessKind();
}
