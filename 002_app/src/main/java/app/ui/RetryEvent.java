/*
 * Stateless singleton PanelEvent that every user shares through INSTANCE.
 */
package app.ui;

public final class RetryEvent extends PanelEvent {
    public static final RetryEvent INSTANCE = new RetryEvent();
}
