/*
 * Field-free camera event of type EFFECT_FIRST_FRAME, so the shared INSTANCE can be reused
 * everywhere.
 */
package app.ui;

public final class EffectFirstFrameEvent extends CameraEvent {
    public static final EffectFirstFrameEvent INSTANCE = new EffectFirstFrameEvent();

    public EffectFirstFrameEvent() {
        super(CameraEventType.EFFECT_FIRST_FRAME);
    }
}
