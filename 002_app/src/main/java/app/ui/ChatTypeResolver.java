/*
 * Maps a session's chat type to an analytics tag: 1 gives stranger, 3 gives the group tag of the
 * conversation id, and every other value, 2 included, gives private.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class ChatTypeResolver {
    public static final String getChatTypeTag(SessionInfo sessionInfo) {
        switch (sessionInfo.getChatType()) {
            case 1:
                return "stranger";
            case 2:
            default:
                return "private";
            case 3:
                return GroupTypeUtils.getGroupTag(sessionInfo.getConversationId());
        }
    }
}
