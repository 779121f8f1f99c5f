/*
 * Sends a smooth-room-create analytics event with the progress, room id, anchor id and current
 * time, tied to the given data channel, only when its A/B setting is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.AnchorSmoothRoomCreateOptABSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SmoothRoomCreateReporter {

    public static void reportSmoothRoomCreate(DataChannel dataChannel, Long roomId, Long anchorId, int currentProgress) {
        if (!AnchorSmoothRoomCreateOptABSetting.INSTANCE.enable()) {
            return;
        }

        EventBuilder3 builder = EventFactory.create("livesdk_smooth_room_create_room_opt");
        // put takes the value first and the key second.
        builder.put(currentProgress, "current_progress");
        builder.put(roomId, "room_id");
        builder.put(anchorId, "anchor_id");
        // The time is wall-clock milliseconds taken when the event is built, not a value from the
        // caller.
        builder.put(System.currentTimeMillis(), "time");
        builder.withChannel(dataChannel);
        builder.send();
    }
}
