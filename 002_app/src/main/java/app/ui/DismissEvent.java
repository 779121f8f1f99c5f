/*
 * Stateless singleton PanelEvent that every user shares through INSTANCE.
 */
package app.ui;

public final class DismissEvent extends PanelEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
