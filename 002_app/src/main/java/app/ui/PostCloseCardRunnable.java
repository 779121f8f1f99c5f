/*
 * Runnable that posts a promoting-card close event to the global data channel. The event carries
 * the card id, source and duration, and the post is wrapped in trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.event.PartnershipAudiencePromotingCardClose;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class PostCloseCardRunnable implements Runnable {
    public final String cardId;
    public final String source;
    public final long duration;

    public PostCloseCardRunnable(String str, String str2, long j) {
        this.cardId = str;
        this.source = str2;
        this.duration = j;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GamePartnershipGamePinCardWidget@3fec.postCloseCardAtShowDurationOver$closeRunnable$1");
        try {
            DataChannelGlobal.INSTANCE.post(PartnershipAudiencePromotingCardClose.class, new PartnershipCardCloseEvent(this.cardId, this.source, this.duration));
        } catch (Throwable th) {
            // Exceptions that the filter marks as ignorable are swallowed. Others propagate, and
            // in that case the trace end marker is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GamePartnershipGamePinCardWidget@3fec.postCloseCardAtShowDurationOver$closeRunnable$1");
    }
}
