/*
 * Reports a click on an aggregated chat message as an analytics event, but only when the message's
 * source field equals 6; any other click does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.RoomMessage;
import com.bytedance.android.livesdk.userservice.UserService;

public final class AggMessageClickTracker implements LiveEventListener {
    public final ChatMessageItem host;

    public AggMessageClickTracker(ChatMessageItem chatMessageItem) {
        this.host = chatMessageItem;
    }

    @Override
    public final void onClick() {
        if (((RoomMessage) this.host.message).source == 6) {
            EventBuilder event = EventFactory.create("livesdk_interaction_aggmessage_click");
            event.prepare();
            // put takes the value first and the key second, the reverse of a map's order.
            event.put(this.host.getAnchorId(), "anchor_id");
            event.put(this.host.getRoomId(), "room_id");
            event.put(((RoomMessage) this.host.message).scene, "msg_type");
            // Anchor is checked before admin, so a user who is both is tagged anchor; anyone who
            // is neither is tagged viewer.
            event.put(this.host.isAnchor() ? "anchor" : this.host.isAdmin() ? "admin" : "viewer", "user_type");
            event.put(UserService.getInstance().user().getCurrentUserId(), "user_id");
            event.send();
        }
    }
}
