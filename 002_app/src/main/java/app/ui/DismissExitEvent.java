/*
 * Stateless ExitEvent shared as a single INSTANCE, carrying no exit reason.
 */
package app.ui;

public final class DismissExitEvent implements ExitEvent {
    public static final DismissExitEvent INSTANCE = new DismissExitEvent();
}
