/*
 * Reacts to the batch-invite guide bubble being displayed. It marks the bubble as shown on the
 * shared QuickConnectBehavior, which BatchInviteBubbleTimerTask checks so it queues no further
 * bubble in the session. It then logs, records a "show" event for the room_mg_icon position and
 * notifies the data channel.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestBubbleShowEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

public final class BatchInviteBubbleShowListener implements GuideBubbleListener {

    public final QuickConnectBehavior behavior;

    public BatchInviteBubbleShowListener(QuickConnectBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onShow() {
        behavior.batchInviteBubbleShown = true;
        Logger7.info("ToolbarMultiGuestBehavior", "[QC_BATCH_INVITE_V1] toolbar bubbleShown");

        EventTracker12.track("show", "quick_connect_invite", MapUtils.mapOf(new Pair<>("event_position", "room_mg_icon")));

        DataChannel channel = behavior.dataChannel;
        // Without a channel no MultiGuestBubbleShowEvent is passed on, but the flag and the
        // tracked event above still happen.
        if (channel != null) {
            channel.k00(MultiGuestBubbleShowEvent.class, "quick_connect_invite");
        }
    }
}
