/*
 * Handles camera callbacks for a DualDeviceVideoWidget. Errors are only logged. An info event with
 * status 1 can set the widget's cameraInfoReceived flag and post a WidgetTaskRunnable to its
 * target view.
 */
package app.ui;

import Y.WidgetTaskRunnable;

import com.bytedance.android.livesdk.dualdevice.DualDeviceVideoWidget;

public final class VideoCameraStateListener implements CameraStateListener {
    public final DualDeviceVideoWidget widget;

    public VideoCameraStateListener(DualDeviceVideoWidget dualDeviceVideoWidget) {
        this.widget = dualDeviceVideoWidget;
    }

    @Override
    public final void onError(int status, int ret) {
        // No message is available here, so "null" is logged in its place.
        Logger.logError("DualDeviceVideoWidget", StringBuilderPool.build(StringBuilderPool.acquire()
                .append("CameraState onError status: ").append(status).append(", ret: ").append(ret)
                .append(", msg: ").append((String) null)));
    }

    @Override
    public final void onInfo(int status, int ret, int oldCameraLogicalType, String extra) {
        if (status == 1) {
            DualDeviceVideoWidget dualDeviceVideoWidget = this.widget;
            // There are two guards: the flag makes this one-shot, and a widget in cameraMode 1
            // never triggers it, so this listener leaves the flag false in that mode.
            if (!dualDeviceVideoWidget.cameraInfoReceived && dualDeviceVideoWidget.cameraMode != 1) {
                dualDeviceVideoWidget.cameraInfoReceived = true;
                ViewUtils.post(dualDeviceVideoWidget.targetView, new WidgetTaskRunnable(dualDeviceVideoWidget, 210));
            }
        }
    }
}
