/*
 * Event carrying a widget type, stored as state, and whether that widget should be shown.
 */
package app.ui;

public final class WidgetLoadEvent {
    public final int state;
    public final boolean visible;

    public WidgetLoadEvent(int widgetType, boolean visible) {
        this.state = widgetType;
        this.visible = visible;
    }
}
