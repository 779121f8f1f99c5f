/*
 * Stateless DialogAction singleton, so callers can compare against INSTANCE by identity.
 */
package app.ui;

public final class DialogActionBack extends DialogAction {
    public static final DialogActionBack INSTANCE = new DialogActionBack();
}
