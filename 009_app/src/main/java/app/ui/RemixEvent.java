/*
 * Field-less BaseEvent subtype reused through the static INSTANCE.
 */
package app.ui;

public final class RemixEvent extends BaseEvent {
    public static final RemixEvent INSTANCE = new RemixEvent();
}
