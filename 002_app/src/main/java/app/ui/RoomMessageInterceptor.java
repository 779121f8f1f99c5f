/*
 * Drops messages that belong to a different live room. Each message's header room id is compared
 * with the id given at construction. Intro messages are stamped with this room's id and always
 * pass. Marquee, global-gift and privilege messages skip the check. So does every message while
 * the ignore-room-check setting is on. Stopped messages are marked SKIPPING_NOT_CURRENT_ROOM
 * before true is returned.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.publicscreen.LiveMtIgnoreRoomCheckSetting;
import com.bytedance.android.livesdk.model.message.GiftGlobalMessage;
import com.bytedance.android.livesdk.model.message.LiveIntroMessage;
import com.bytedance.android.livesdk.model.message.MarqueeAnnouncementMessage;
import com.bytedance.android.livesdk.model.message.PrivilegeAdvanceMessage;
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.ss.ugc.live.sdk.message.MessageMonitor;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IInterceptor;

public final class RoomMessageInterceptor implements IInterceptor {
    public final long roomId;
    public RoomMessageInterceptor(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public final boolean onMessage(final IMessage iMessage) {
        // Every message must be a BaseMessage2, or the cast throws.
        final BaseMessage baseMessage = (BaseMessage2)iMessage;
        boolean result = false;
        // Intro messages take on this room's id, so code that reads them later sees the current
        // room.
        if (baseMessage instanceof LiveIntroMessage) {
            if (baseMessage.baseMessage != null) {
                baseMessage.baseMessage.roomId = roomId;
            }
            return false;
        } else {
            // These types, or the setting, turn off the room comparison, so such messages are
            // never stopped here.
            if(baseMessage instanceof MarqueeAnnouncementMessage || baseMessage instanceof GiftGlobalMessage
            || baseMessage instanceof PrivilegeAdvanceMessage || baseMessage instanceof PrivilegeDynamicEffectMessage || LiveMtIgnoreRoomCheckSetting.INSTANCE.getValue()) {
                result = false;
            } else if(baseMessage.baseMessage == null) {
                result = false;
            } else {
                // Example: this room is 100 and the message carries 200, so the result is true and
                // the message is dropped.
                result = baseMessage.baseMessage.roomId != this.roomId;
            }
        }
        if(result) {
            MessageMonitor.markDispatchStatus(iMessage, MessageMonitor.DispatchStatus.SKIPPING_NOT_CURRENT_ROOM);
        }
        return result;
    }
}
