/*
 * Both methods apply the same rule to different inputs, a GiftMessage's toUser or a FlowRequest's
 * user. They compare that user's id with the current user id or, when it is absent, compare the
 * current user id with the owner of the room stored in DataChannelGlobal under RoomDataKey.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

/**
 * Checks whether a message is addressed to the current user.
 * Without a recipient, it counts as addressed to the current room's owner.
 */
public final class GiftRecipientChecker {
    public static boolean isGiftToCurrentUser(GiftMessage giftMessage) {
        final long myId = UserService.getInstance().user().getCurrentUserId();
        final User targetUser = giftMessage.toUser;
        if (targetUser != null) {
            // An explicit recipient decides alone: a gift to someone else returns false even when
            // the current user owns the room.
            return targetUser.getId() == myId;
        }
        final Room currentRoom = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        // With no room stored the result is false; with no recipient, room owner 42 and current
        // user 42, it is true.
        return currentRoom != null && myId == currentRoom.getOwnerUserId();
    }

    public static boolean isTargetedAtCurrentUser(FlowRequest wrapper) {
        final long myId = UserService.getInstance().user().getCurrentUserId();
        final GiftSender2 user = wrapper.getUser();
        if (user != null) {
            return user.getId() == myId;
        }
        final Room currentRoom = (Room) DataChannelGlobal.INSTANCE.get(RoomDataKey.class);
        return currentRoom != null && myId == currentRoom.getOwnerUserId();
    }
}
