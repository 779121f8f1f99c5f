/*
 * Reacts to paid-event status updates, and only PAY_SUCCESS has any effect. On success it stops
 * the preview countdown, closes the card with reason OTHERS, sets the global purchased flag on
 * TooltipManager, and stores -1 as the room's preview time.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;
import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.PaidEventPreview;

public final class PaidPurchaseSuccessHandler extends LambdaBase implements Function1 {
    public final LivePaidEventPreviewCardWidget widget;

    public PaidPurchaseSuccessHandler(LivePaidEventPreviewCardWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object status) {
        if (status == PaidEventStatus.PAY_SUCCESS) {
            CountDownTimer timer = widget.countDownTimer;
            if (timer != null) {
                // Cancelling stops further ticks and onFinish, which would otherwise overwrite the
                // -1 stored below and could switch the status channel.
                timer.cancel();
            }
            LivePaidEventPreviewCardWidget card = widget;
            CloseReason reason = CloseReason.OTHERS;
            card.dismiss(false);
            card.onClose(reason, false);
            TooltipManager.paidEventPurchased = true;
            Room room = widget.room;
            if (room != null) {
                LiveEventInfo liveEventInfo = room.liveEventInfo;
                if (liveEventInfo != null) {
                    PaidEventPreview paidEventPreview = liveEventInfo.paidEventPreview;
                    if (paidEventPreview != null) {
                        paidEventPreview.allowPreviewTime = -1L;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
