/*
 * Holds one final reference to the VideoWidget given at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.VideoWidget;

public final class VideoWidgetHolder {

    public final VideoWidget widget;

    public VideoWidgetHolder(VideoWidget videoWidget) {
        this.widget = videoWidget;
    }
}
