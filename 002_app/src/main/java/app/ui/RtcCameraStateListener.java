/*
 * Handles camera callbacks for a DualDeviceRtcVideoWidget. Errors are only logged. The first info
 * event with status 1 sets the widget's cameraInfoReceived flag and posts a WidgetTaskRunnable to
 * the widget's target view.
 */
package app.ui;

import Y.WidgetTaskRunnable;

import com.bytedance.android.livesdk.dualdevice.DualDeviceRtcVideoWidget;

public final class RtcCameraStateListener implements CameraStateListener {
    public final DualDeviceRtcVideoWidget widget;

    public RtcCameraStateListener(DualDeviceRtcVideoWidget dualDeviceRtcVideoWidget) {
        this.widget = dualDeviceRtcVideoWidget;
    }

    @Override
    public final void onError(int error, int ret) {
        // No message is available here, so "null" is logged in its place.
        Logger.logError("DualDeviceRtcVideoWidget", StringBuilderPool.build(StringBuilderPool.acquire()
                .append("CameraState onError status: ").append(error).append(", ret: ").append(ret)
                .append(", msg: ").append((String) null)));
    }

    @Override
    public final void onInfo(int status, int ret, int curIndex, String curVideoId) {
        // The flag makes this one-shot: while it stays true, later status 1 events post nothing,
        // and other statuses are always ignored.
        if (status == 1 && !this.widget.cameraInfoReceived) {
            DualDeviceRtcVideoWidget dualDeviceRtcVideoWidget = this.widget;
            dualDeviceRtcVideoWidget.cameraInfoReceived = true;
            ViewUtils.post(dualDeviceRtcVideoWidget.targetView, new WidgetTaskRunnable(dualDeviceRtcVideoWidget, 208));
        }
    }
}
