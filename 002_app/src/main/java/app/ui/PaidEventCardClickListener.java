/*
 * Handles a click on the paid-event preview card. When a room is known, it opens the paid event
 * with the countdown-card source and logs the click as true. In every case it then routes the card
 * through the guide data channel as a manual route.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class PaidEventCardClickListener implements View.OnClickListener {
    public final LivePaidEventPreviewCardWidget widget;

    public PaidEventCardClickListener(LivePaidEventPreviewCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        LivePaidEventPreviewCardWidget card = widget;
        Room room = card.room;
        if (room != null) {
            PaidEventNavigator.open(card.context, room, "paid_event_countdown_card");
            card.logCardClick(true);
        }
        GuideDataChannelHelper helper = GuideDataChannelHelper.INSTANCE;
        LivePaidEventPreviewCardWidget cardWidget = widget;
        // Routing runs even when room is null, so the card is still routed without any navigation.
        GuideDataChannelHelper.routeWithDefaults(helper, cardWidget.dataChannel, cardWidget, cardWidget.componentItem, RouteReason.MANUALLY_ROUTE, null, null, 112);
    }
}
