/*
 * Two-argument function that forwards both arguments to the widget's eventHandler.handleEvent and
 * returns its result.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.VideoWidget;

import kotlin.jvm.functions.Function2;

public final class VideoWidgetInvoker implements Function2 {
    public final VideoWidget widget;

    public VideoWidgetInvoker(VideoWidget videoWidget) {
        this.widget = videoWidget;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments that are not Strings fail the casts with ClassCastException, while nulls pass
        // through.
        return this.widget.eventHandler.handleEvent((String) first, (String) second);
    }
}
