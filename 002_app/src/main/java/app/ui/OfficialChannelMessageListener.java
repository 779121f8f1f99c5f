/*
 * Message listener for an exit widget. When an official-channel modify message arrives, it copies
 * the new end timestamp into the widget room's channel info, then restarts the widget's countdown
 * and refreshes its exit view. Any other message type is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.microom.MicRoomAudienceExitWidget;
import com.bytedance.android.livesdk.model.OfficialChannelInfo;
import com.bytedance.android.livesdk.model.message.OfficialChannelModifyMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

public final class OfficialChannelMessageListener implements OnMessageListener {
	public final MicRoomAudienceExitWidget widget;

	public OfficialChannelMessageListener(MicRoomAudienceExitWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onMessage(IMessage message) {
		if ((message instanceof OfficialChannelModifyMessage) && message != null) {
			OfficialChannelModifyMessage modifyMessage = (OfficialChannelModifyMessage) message;
			MicRoomAudienceExitWidget exitWidget = this.widget;
			Room room = exitWidget.room;
			// If the room or its channel info is missing, the timestamp is not stored, but the
			// countdown is still restarted and the view refreshed.
			if (room != null) {
				OfficialChannelInfo channelInfo = room.officialChannelInfo;
				if (channelInfo != null) {
					channelInfo.endTimeStamp = modifyMessage.endTimeStamp;
				}
			}

			// The restart comes after the timestamp update, so anything the restart reads from the
			// channel info already holds the new end time.
			exitWidget.countDownTimer.restart();
			exitWidget.refreshExitView();
		}

	}
}
