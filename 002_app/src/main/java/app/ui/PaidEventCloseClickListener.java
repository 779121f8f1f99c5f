/*
 * A click listener that closes the paid-event preview card. It dismisses the card with true,
 * reports MANUALLY_CLOSE to onClose, and then logs the click with false, whereas the card-body
 * click logs true.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;

public final class PaidEventCloseClickListener implements View.OnClickListener {
    public final LivePaidEventPreviewCardWidget widget;

    public PaidEventCloseClickListener(LivePaidEventPreviewCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        LivePaidEventPreviewCardWidget card = widget;
        CloseReason reason = CloseReason.MANUALLY_CLOSE;
        card.dismiss(true);
        card.onClose(reason, false);
        widget.logCardClick(false);
    }
}
