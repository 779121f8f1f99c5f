/*
 * Scores guest showdown fan tickets under the key guest_showdown.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.UserFanTicket;

public final class GuestShowdownFanTicketScorer extends FanTicketScorer {
    public GuestShowdownFanTicketScorer() {
        super("guest_showdown");
    }

    @Override
    public final long getScore(UserFanTicket userfanticket) {
        // The score is the ticket count, unchanged.
        return userfanticket.fanTicket;
    }
}
