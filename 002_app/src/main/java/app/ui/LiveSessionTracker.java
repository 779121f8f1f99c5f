/*
 * Sends the livesdk_live_leave event when sampling allows it, and keeps the static session
 * counters that this event reads. Before the event is built, reportLiveLeave copies the current
 * room, its owner, elapsed-time gaps and entry details into ShortReturnState, then detaches that
 * state's listener from the shared registry. The event carries the leave type, guest request id, a
 * duplicate-room count that each report resets to zero, and optionally the session durations.
 */
package app.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.other.SlardarSampleSetting;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdk.workaround.LiveInnerWatchEfficiencyLogSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import liveinfo.AnchorIdProvider;

public final class LiveSessionTracker {
    /**
     * enterTime is a wall-clock millisecond stamp; the stay duration is System.currentTimeMillis
     * minus this value.
     */
    public static long enterTime;
    public static long showStreamDuration;
    public static long stoppedDuration;

    public static final LiveSessionTracker instance = new LiveSessionTracker();

    public static void reportLiveLeave(ExitReason reason) {
        if (SlardarSampleSetting.INSTANCE.isReport("livesdk_live_leave", 0.0d)) {
            // An empty or null reason becomes draw; a click with detail 2 becomes
            // click_exit_bubble, a click with detail 3 becomes right_draw, and any other detail
            // keeps the original text.
            String leaveType = TextUtils.isEmpty(reason.reason) ? "draw" : reason.reason;
            if (EnterSceneChecker.matches(leaveType, "click") && reason.detailReason == 2) {
                leaveType = "click_exit_bubble";
            } else if (EnterSceneChecker.matches(leaveType, "click") && reason.detailReason == 3) {
                leaveType = "right_draw";
            }

            String guestRequestId = null;
            // When the global data channel holds no room, the guest request id stays null and is
            // still written to the event.
            Room room = (Room) DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey.class);
            if (room != null) {
                guestRequestId = room.getGuestRequestId();
            }

            Room currentRoom = room;
            if (currentRoom != null) {
                long roomId = currentRoom.getId();
                long anchorId = currentRoom.getOwnerUserId();
                EnterRoomConfig enterRoomConfig = AppContextHolder.instance.get().mEnterRoomConfig;

                ShortReturnState.nowElapsed = SystemClock.elapsedRealtime();
                // A gap is -1 when its earlier stamp is unset; for example, a previous show at
                // 10,000 ms and now at 12,500 ms gives 2,500.
                long since = ShortReturnState.previousElapsed > 0 ? ShortReturnState.nowElapsed - ShortReturnState.previousElapsed : -1L;
                ShortReturnState.sinceLastShow = since;
                long enterSince = ShortReturnState.enterElapsed > 0 ? ShortReturnState.nowElapsed - ShortReturnState.enterElapsed : -1L;
                ShortReturnState.sinceEnter = enterSince;
                ShortReturnState.roomId = roomId;
                ShortReturnState.ownerUserId = anchorId;
                ShortReturnState.exitReason = reason;

                // A missing entry field is stored as an empty string, so these three values are
                // never null after a report that had a room.
                if (enterRoomConfig != null && enterRoomConfig.mRoomsData != null) {
                    String s1 = enterRoomConfig.mRoomsData.enterFromMerge;
                    if (s1 == null) s1 = "";
                    ShortReturnState.enterFromMerge = s1;
                    String s2 = enterRoomConfig.mRoomsData.enterMethod;
                    if (s2 == null) s2 = "";
                    ShortReturnState.enterMethod = s2;
                    String s3 = enterRoomConfig.mRoomsData.actionType;
                    if (s3 == null) s3 = "";
                    ShortReturnState.actionType = s3;
                } else {
                    ShortReturnState.enterFromMerge = "";
                    ShortReturnState.enterMethod = "";
                    ShortReturnState.actionType = "";
                }

                // Detach the listener; once none is left, drop the registry's own subscriber.
                ListenerRegistry registry = ListenerRegistryHolder.registry;
                ShortReturnListener listener = ShortReturnState.listenerItem;
                if (listener != null) {
                    ((CopyOnWriteArrayList<?>) registry.listeners).remove(listener);
                    // The subscriber is dropped only when the last listener has left and the
                    // registry is still marked subscribed, so a later leave does not drop it
                    // again.
                    if (((CopyOnWriteArrayList<?>) registry.listeners).isEmpty() && registry.subscribed) {
                        RegistrySubscriber subscriber = registry.subscriber;
                        SubscriberSet subscriberSet = SubscriberSetHolder.instance;
                        if (subscriber != null) {
                            ((CopyOnWriteArraySet<?>) subscriberSet.subscribers).remove(subscriber);
                        }
                        registry.subscribed = false;
                    }
                }
            }

            EventBuilder ev = EventFactory.create("livesdk_live_leave");
            ev.put(leaveType, "leave_type");
            ev.put(guestRequestId, "guest_request_id");
            // The count is read and then zeroed, so each report carries only what was counted
            // since the previous one.
            int duplicateRoomCount = AnchorIdProvider.duplicateRoomCount;
            AnchorIdProvider.duplicateRoomCount = 0;
            ev.put(duplicateRoomCount, "duplicate_room_count");
            ev.putParams(CommonParamsFactory.create(false));
            // The three session durations are added only when the efficiency log setting is on.
            if (LiveInnerWatchEfficiencyLogSetting.INSTANCE.getValue()) {
                ev.put(System.currentTimeMillis() - enterTime, "session_stay_duration");
                ev.put(showStreamDuration, "session_show_stream_duration");
                ev.put(stoppedDuration, "session_stoped_duration");
            }
            ev.prepare();

            // Buried events get default fields plus request, action, video and log_pb values
            // before their own finish step; every other event is finished and sent directly.
            if (BuriedFieldReductionSetting.INSTANCE.isBuriedField(ev.getEventName())) {
                ev.putDefaults();
                ev.addFields();
                ev.put(AnchorIdProvider.getRequestId(), "request_id");
                ev.put(AnchorIdProvider.getActionType(), "action_type");
                ev.put(AnchorIdProvider.getVideoId(), "video_id");
                ev.put(AnchorIdProvider.getLogPb(), "log_pb");
                ev.finishBuried();
            } else {
                ev.finish();
                ev.send();
            }
        }
    }

    /**
     * Adds to the static total; reportLiveLeave reads the totals but does not reset them.
     */
    public final synchronized void addShowStreamDuration(long duration) {
        showStreamDuration += duration;
    }

    public final synchronized void addStoppedDuration(long duration) {
        stoppedDuration += duration;
    }
}
