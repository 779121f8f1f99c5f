/*
 * Creates a ChatRoomAssembler for a fragment and session, or returns null when there is no
 * session. All other arguments pass through unchanged.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class ChatRoomAssemblerFactory {

    public static ChatRoomAssembler create(Fragment fragment, SessionInfo sessionInfo, EnterChatParams enterChatParams, boolean preloadTyping, boolean isForAIChat) {
        if (sessionInfo == null) {
            return null;
        }
        return new ChatRoomAssembler(fragment, sessionInfo, enterChatParams, preloadTyping, isForAIChat);
    }
}
