/*
 * Answers two questions about a link session, each controlled by BattleInviteGuard: whether the
 * session is in an interactive mode, and whether the user behind a link mic id is in the current
 * room. When the guard is disabled both answer true, except that isInSelfAnchorRoom still returns
 * false for a null or empty id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

public final class LinkMicRoomUtils {
    public static final boolean isInteractiveState(LinkSession linkSession) {
        BattleInviteGuard.instance.getClass();
        if (BattleInviteGuard.isEnabled()) {
            int interactMode = linkSession.getInteractMode();
            // Only modes 1 and 3 count. For example, mode 3 gives true, while mode 2 or 0 gives
            // false.
            if (interactMode == 1 || interactMode == 3) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static final boolean isInSelfAnchorRoom(LinkSession linkSession, String str) {
        // A null or empty id returns false before the guard is even read.
        if (str != null && str.length() != 0) {
            BattleInviteGuard.instance.getClass();
            if (BattleInviteGuard.isEnabled()) {
                LinkUser byLinkMicId = linkSession.getUserByLinkMicId(str);
                long currentRoomId = CurrentRoomProvider.currentRoomId();
                StringBuilder builder = StringBuilderUtils.obtain();
                builder.append("isInSelfAnchorRoom, linkMicId: ");
                builder.append(str);
                builder.append(", user: ");
                // An unknown id logs null as the room instead of dereferencing a missing user.
                Object obj = null;
                if (byLinkMicId != null) {
                    obj = byLinkMicId.roomId;
                }
                builder.append(obj);
                builder.append(", currentRoomId: ");
                builder.append(currentRoomId);
                LiveLogger.info("LinkMicEventListenerExt", StringBuilderUtils.toStringAndRelease(builder));
                if (byLinkMicId != null) {
                    Long l = byLinkMicId.roomId;
                    // roomId is a boxed Long, so a user with no room id gives false. With the
                    // current room 42, a roomId of 42 gives true and 41 gives false.
                    if (l != null && l.longValue() == currentRoomId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }
}
