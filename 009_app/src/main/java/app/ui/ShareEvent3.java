/*
 * Field-less BaseEvent subtype; its static INSTANCE is reused.
 */
package app.ui;

public final class ShareEvent3 extends BaseEvent {
    public static final ShareEvent3 INSTANCE = new ShareEvent3();
}
