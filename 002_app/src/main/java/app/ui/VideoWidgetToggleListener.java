/*
 * Forwards each toggle to the wrapped VideoWidget's toggleController.setToggled with the same
 * boolean.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.VideoWidget;

public final class VideoWidgetToggleListener implements ToggleListener2 {
    public final VideoWidget widget;

    public VideoWidgetToggleListener(VideoWidget videoWidget) {
        this.widget = videoWidget;
    }

    @Override
    public final void onToggle(boolean enabled) {
        this.widget.toggleController.setToggled(enabled);
    }
}
