/*
 * Success consumer that takes the resulting FollowPair and broadcasts it as a FollowEvent on the
 * event bus. When a DataChannel with a room is available, it also reports a follow-guide event
 * tagged connection_anchor_follow_guide, all inside one trace section.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class FollowGuideConsumer<T> implements Consumer2 {
    public final DataChannel channel;

    public FollowGuideConsumer(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LinkMicGuideCapsuleHandler@1a80.follow$dispose$1");
        FollowPair followPair = (FollowPair) o;
        EventBus7.getInstance().post(new FollowEvent(followPair));
        DataChannel channel;
        // The event is posted even when the channel or room is missing; only the report depends on
        // them.
        if ((channel = this.channel) != null) {
            Room room;
            if ((room = ViewUtils4.getRoom(channel)) != null) {
                FollowGuideReporter.reportFollowGuide(
                        ServiceLocator18.services().getUserManager().getUserId(),
                        ServiceLocator18.services().getLiveSession().getChannelId(),
                        ViewUtils4.getAnchorId(channel),
                        ServiceLocator18.services().getLiveSession().getHostId(),
                        room,
                        channel,
                        "connection_anchor_follow_guide",
                        0L, null);
            }
        }
        TraceLogger.end("LinkMicGuideCapsuleHandler@1a80.follow$dispose$1");
    }
}
