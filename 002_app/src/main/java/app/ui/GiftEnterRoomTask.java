/*
 * Runnable that sends the stored gift as an OutfitGiftIconBubbleEvent through the gift widget's
 * data channel, between TraceLogger begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.OutfitGiftIconBubbleEvent;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GiftEnterRoomTask implements Runnable {
    public final Gift gift;
    public final GiftWidgetKotlin widget;

    public GiftEnterRoomTask(GiftWidgetKotlin giftWidgetKotlin, Gift gift) {
        this.widget = giftWidgetKotlin;
        this.gift = gift;
    }

    public final void run() {
        TraceLogger.begin("GiftWidgetKotlin@8a9.giftListEnterRoomListener$1$5");
        try {
            // The channel is read when the task runs, not at construction; if it is null, nothing
            // is sent.
            DataChannel dataChannel = this.widget.dataChannel;
            if (dataChannel != null) {
                dataChannel.send(OutfitGiftIconBubbleEvent.class, this.gift);
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter counts as ignorable are swallowed, so the end marker
            // still runs. Any other throwable propagates and skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GiftWidgetKotlin@8a9.giftListEnterRoomListener$1$5");
    }
}
