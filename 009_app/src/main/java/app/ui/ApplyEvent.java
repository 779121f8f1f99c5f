/*
 * Field-less BaseEvent subtype; the static INSTANCE lets callers reuse one object.
 */
package app.ui;

public final class ApplyEvent extends BaseEvent {
    public static final ApplyEvent INSTANCE = new ApplyEvent();
}
