/*
 * Turns share reports into chat messages. The constructor subscribes a MiddleGroundShareSubscriber
 * on EventBus7 for ShareReportEvent, tied to the fragment. For each event, onEvent builds a
 * SocialMessage from the room id, the report's display text and the room user, then inserts it
 * through the channel's message manager.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel;
import com.bytedance.android.livesdk.model.message.SocialMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class MiddleGroundShareHelper {
    public final DataChannel dataChannel;

    public MiddleGroundShareHelper(Fragment fragment, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        EventBus7.get().register(fragment, ShareReportEvent.class).subscribe(new MiddleGroundShareSubscriber(this));
    }

    public final void onEvent(ShareReportEvent shareReportEvent) {
        // Any null lookup (result, room, user or message manager) ends the handling without a
        // message.
        if (shareReportEvent.result == null) {
            return;
        }
        Room room = (Room) this.dataChannel.get(RoomChannel.class);
        if (room == null) {
            return;
        }
        User user = (User) this.dataChannel.get(RoomUserChannel.class);
        if (user == null) {
            return;
        }
        // Only a positive intimacy change produces a message; a zero or negative delta is ignored.
        if (shareReportEvent.result.getDeltaIntimacy() > 0) {
            SocialMessage message = MemberMessageFactory.createSocialMessage(room.getId(), shareReportEvent.result.getDisplayText(), user);
            IMessageManager iMessageManager = (IMessageManager) this.dataChannel.get(MessageManagerKey.class);
            if (iMessageManager != null) {
                iMessageManager.insertMessage(message, true);
            }
        }
    }
}
