/*
 * Camera event of type CAMERA_FIRST_FRAME with no fields of its own, so the shared INSTANCE is
 * reusable.
 */
package app.ui;

/**
 * 相机首帧就绪事件
 */
public final class CameraFirstFrameEvent extends CameraEvent {
    public static final CameraFirstFrameEvent INSTANCE = new CameraFirstFrameEvent();

    public CameraFirstFrameEvent() {
        super(CameraEventType.CAMERA_FIRST_FRAME);
    }
}
