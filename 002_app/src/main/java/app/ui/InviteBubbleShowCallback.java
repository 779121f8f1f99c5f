/*
 * Marks an invite bubble as shown once the tooltip appears. It records the bubble type in the
 * shared InviteSenseState, notes the room and push key in InviteBubbleRecords, signals the data
 * channel if it is still reachable, and then reports a "show" event.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestBubbleShowEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.Reference;

public final class InviteBubbleShowCallback implements GuideBubbleListener {
    public final int bubbleType;

    public final InviteSenseParams params;

    public final boolean trackShow;

    public final String eventSource;

    public InviteBubbleShowCallback(int bubbleType, InviteSenseParams params, boolean trackShow, String eventSource) {
        this.bubbleType = bubbleType;
        this.params = params;
        this.trackShow = trackShow;
        this.eventSource = eventSource;
    }

    @Override
    public void onShow() {
        InviteSenseState.bubbleType = this.bubbleType;

        InviteBubbleRecords.markShown(this.params.roomId, this.params.pushKey);
        Reference ref = InviteSenseState.channelRef;
        if (ref != null) {
            DataChannel channel = (DataChannel) ref.get();
            if (channel != null) {
                // The channel is held through a Reference that may already be cleared, so both the
                // reference and its referent are checked before use.
                channel.k00(MultiGuestBubbleShowEvent.class, "invite_receive");
            }
        }
        InviteSenseState.track("show", this.params, this.trackShow, this.eventSource);
    }
}
