/*
 * Camera event of type STOP_PREVIEW that carries the CameraSession it applies to.
 */
package app.ui;

/**
 * 停止预览事件
 */
public final class StopPreviewEvent extends CameraEvent {
    public final CameraSession session;

    public StopPreviewEvent(CameraSession session) {
        super(CameraEventType.STOP_PREVIEW);
        this.session = session;
    }
}
