/*
 * Field-less BaseEvent subtype; its static INSTANCE is the shared marker.
 */
package app.ui;

public final class LikeEvent2 extends BaseEvent {
    public static final LikeEvent2 INSTANCE = new LikeEvent2();
}
