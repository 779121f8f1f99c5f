/*
 * Sends a livesdk_finish_show event carrying room position, reason, watch duration, guest flag,
 * optional violation details, room id and window mode.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.HashMap;
import java.util.Map;

import livewindow.AnchorIdProvider;

/**
 * finish_show事件上报
 */
public final class PunishFinishReporter {

    /**
     * Builder calls take the value first and the key second, as in put(roomPosition,
     * "room_position").
     */
    public static void reportFinishShow(int roomPosition, String showReason, long watchDuration, PunishEventInfo punishEventInfo, boolean isGuestSpec) {
        // Stays null when no punishment info is given, so no violation keys are built for that
        // case.
        Map<String, String> punishParams = null;
        if (punishEventInfo != null) {
            punishParams = new HashMap<>();
            punishParams.put("record_id", punishEventInfo.punishId);
            punishParams.put("violation_type", punishEventInfo.punishType);
            punishParams.put("violation_reason", punishEventInfo.punishReason);
            // The numeric uid is sent as its decimal string, so 123 becomes "123".
            punishParams.put("violation_anchor_id", String.valueOf(punishEventInfo.violationUid));
        }
        // Read from the room held by EventCenter4; this needs a current room with its enter config
        // and rooms data set.
        EnterRoomConfig mEnterRoomConfig = EventCenter4.INSTANCE.getRoom().mEnterRoomConfig;
        EventBuilder3 builder = EventFactory.create("livesdk_finish_show");
        builder.put(roomPosition, "room_position");
        builder.put(showReason, "show_reason");
        builder.put(watchDuration, "watch_live_duration");
        // Always reported as 0.
        builder.put(0, "is_half_screen");
        // The boolean is sent as a string: true gives "1", false gives "0".
        builder.put(isGuestSpec ? "1" : "0", "is_guest_spec");
        builder.putAll(punishParams);
        // room_id and live_window_mode are added after prepare(), so they are set after any values
        // prepare applies and before send().
        builder.prepare();
        builder.put(mEnterRoomConfig.mRoomsData.roomId, "room_id");
        builder.put(AnchorIdProvider.getWindowMode(), "live_window_mode");
        builder.send();
    }
}
