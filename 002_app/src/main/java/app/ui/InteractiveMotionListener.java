/*
 * Decides whether to play the comment widget's interactive motion hint for a viewer when a new
 * motion state arrives. It skips anchors, rooms where motion is not enabled in the data channel,
 * rooms with chat disabled, and fans-club-only rooms for non-members. It then asks a recorder
 * whether this room and state should still show the hint. If so, it restarts the motion, shows an
 * old-user or new-user hint, logs a show event, and records the showing.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractiveMotionListener implements Function1 {
    public final CommentWidget widget;

    public InteractiveMotionListener(CommentWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p1) {
        CommentWidget widget = this.widget;
        InteractiveMotionState state = (InteractiveMotionState) p1;
        // Boolean.TRUE.equals treats a missing channel value as disabled.
        if (!widget.isAnchor && Boolean.TRUE.equals(widget.dataChannel.get(CommentMotionEnabledKey.class))) {
            Room room = widget.room;
            if (room != null) {
                // A null auth status does not block the hint; only an explicit enableChat of false
                // does.
                RoomAuthStatus mRoomAuthStatus = room.mRoomAuthStatus;
                if (mRoomAuthStatus != null && !mRoomAuthStatus.enableChat) {
                    return Unit.INSTANCE;
                }
            }
            if (CommentPermissionUtils.requiresFansClub(widget.isAnchor, room)
                    && !ServiceProvider.get(IFansClubService.class).isFansClubMember()) {
                return Unit.INSTANCE;
            }
            // The recorder decides by room id and state; markShown below records each call that
            // gets past this check.
            if (!InteractiveMotionRecorder.shouldShow(widget.room.getId(), state)) {
                return Unit.INSTANCE;
            }
            if (widget.motionView != null) {
                // Stopping first makes the motion start over from the beginning instead of running
                // on top of a motion already playing.
                widget.stopMotion();
                widget.motionPlaying = true;
                widget.playMotion();
                // A null state is treated as a new user, so it gets the second string and the
                // "for_new" sub-type.
                widget.showMotionHint(state != null && state.forOldUser
                        ? ResourceHelper.getString(2131855225)
                        : ResourceHelper.getString(2131855226), true);
                if (widget.room != null) {
                    LiveEvent event = LiveEventLogger.create("livesdk_interactive_motion_show");
                    event.appendDataChannel(widget.dataChannel);
                    event.put("comment", "interactive_type");
                    event.put(state != null && state.forOldUser ? "for_old" : "for_new", "interactive_sub_type");
                    event.put(widget.room.getOwnerUserId(), "anchor_id");
                    event.put(widget.room.getId(), "room_id");
                    event.send();
                }
            }
            // This is recorded even when motionView is null, so the recorder is updated whether or
            // not anything was played.
            InteractiveMotionRecorder.markShown(widget.room.getId(), state);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
