/*
 * Single callback through which camera events of any CameraEventType are delivered.
 */
package app.ui;

/**
 * 相机事件监听器接口
 */
public interface CameraEventListener {
    void onEvent(CameraEvent event);
}
