/*
 * A shared PanelEvent instance that carries no data.
 */
package app.ui;

public final class EmptyPanelEvent implements PanelEvent {
    public static final EmptyPanelEvent INSTANCE = new EmptyPanelEvent();
}
