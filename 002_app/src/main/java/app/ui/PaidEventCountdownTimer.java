/*
 * Counts down the paid-event preview window in one-second ticks for the preview card widget. Each
 * tick writes the remaining time to four places: the countdown text, the room's preview info, the
 * reporter and the widget's remainingPreviewTime. On finish, those places are set to zero, the
 * card closes with TIMEOUT, and a status channel still in PREVIEW moves to MASK.
 */
package app.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;
import com.bytedance.android.livesdk.dataChannel.PaidEventStatusChannel;
import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import webcast.data.PaidEventPreview;

public final class PaidEventCountdownTimer extends CountDownTimer {
    public final LivePaidEventPreviewCardWidget widget;

    public PaidEventCountdownTimer(long millisInFuture, LivePaidEventPreviewCardWidget widget) {
        super(millisInFuture, 1000L);
        this.widget = widget;
    }

    @Override
    public void onFinish() {
        LivePaidEventPreviewCardWidget card = widget;
        TextView view = card.countdownView;
        if (view != null) {
            // CountDownTimer does not deliver a tick of zero, so the final zero is shown here.
            view.setText(card.formatCountdown(0L));
        }
        LivePaidEventPreviewCardWidget cardWidget = widget;
        CloseReason reason = CloseReason.TIMEOUT;
        cardWidget.dismiss(false);
        cardWidget.onClose(reason, false);

        Room room = widget.room;
        if (room != null) {
            LiveEventInfo liveEventInfo = room.liveEventInfo;
            if (liveEventInfo != null) {
                PaidEventPreview paidEventPreview = liveEventInfo.paidEventPreview;
                if (paidEventPreview != null) {
                    // Any link in room, event info or preview may be null. The write is skipped at
                    // the first missing one, but reporting below still runs.
                    paidEventPreview.allowPreviewTime = 0L;
                }
            }
        }
        PaidEventReporter.report(0L, room != null ? Long.valueOf(room.getId()) : null);

        LivePaidEventPreviewCardWidget hostWidget = widget;
        hostWidget.remainingPreviewTime = 0L;

        // Only a status still at PREVIEW is switched to MASK. PAY_SUCCESS or any other value is
        // left alone.
        if (hostWidget.dataChannel.get(PaidEventStatusChannel.class) == PaidEventStatus.PREVIEW) {
            widget.dataChannel.put(PaidEventStatusChannel.class, PaidEventStatus.MASK);
        }
    }

    @Override
    public void onTick(long allowPreviewTime) {
        LivePaidEventPreviewCardWidget card = widget;
        TextView view = card.countdownView;
        if (view != null) {
            view.setText(card.formatCountdown(allowPreviewTime));
        }

        Room room = widget.room;
        if (room != null) {
            LiveEventInfo liveEventInfo = room.liveEventInfo;
            if (liveEventInfo != null) {
                PaidEventPreview paidEventPreview = liveEventInfo.paidEventPreview;
                if (paidEventPreview != null) {
                    paidEventPreview.allowPreviewTime = allowPreviewTime;
                }
            }
        }
        PaidEventReporter.report(allowPreviewTime, room != null ? Long.valueOf(room.getId()) : null);
        widget.remainingPreviewTime = allowPreviewTime;
    }
}
