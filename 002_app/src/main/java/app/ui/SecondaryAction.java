/*
 * Stateless RequestAction subtype, shared through its static INSTANCE field.
 */
package app.ui;

public final class SecondaryAction extends RequestAction {
    public static final SecondaryAction INSTANCE = new SecondaryAction();
}
