/*
 * Event consumer that casts each event to a close-room event and forwards it to the widget's pause
 * handler, between begin and end trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.base.widget.StickerContainerWidget;

public final class PauseEventConsumer implements EventConsumer {
    public PauseEventConsumer(StickerContainerWidget widget) {
        this.widget = widget;
    }

    public final StickerContainerWidget widget;

    @Override
    public final void accept(Object event) {
        TraceLogger.begin("StickerContainerWidget@ef83.onLoad$2$5");
        this.widget.onEventPause((CloseRoomEvent) event);
        TraceLogger.end("StickerContainerWidget@ef83.onLoad$2$5");
    }
}
