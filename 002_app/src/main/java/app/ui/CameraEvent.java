/*
 * Base for camera events, whose final type field is set once at construction.
 */
package app.ui;

/**
 * 相机事件基类
 */
public abstract class CameraEvent {
    public final CameraEventType type;

    public CameraEvent(CameraEventType type) {
        this.type = type;
    }
}
