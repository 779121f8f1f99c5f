/*
 * Camera event of type CLOSE_CAMERA that carries the CameraSession it refers to.
 */
package app.ui;

/**
 * 关闭相机事件
 */
public final class CloseCameraEvent2 extends CameraEvent {
    public final CameraSession session;

    public CloseCameraEvent2(CameraSession session) {
        super(CameraEventType.CLOSE_CAMERA);
        this.session = session;
    }
}
