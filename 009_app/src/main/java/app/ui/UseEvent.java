/*
 * Field-less BaseEvent subtype; its static INSTANCE is used as a marker value.
 */
package app.ui;

public final class UseEvent extends BaseEvent {
    public static final UseEvent INSTANCE = new UseEvent();
}
