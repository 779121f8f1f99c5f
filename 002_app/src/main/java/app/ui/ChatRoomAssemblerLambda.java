/*
 * Builds the chat room assembler for a BaseChatRoomFragment on demand, reading the fragment's
 * session and enter params when invoked rather than when constructed.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment;

import kotlin.jvm.functions.Function0;

public final class ChatRoomAssemblerLambda extends LambdaBase implements Function0<Object> {

    public final BaseChatRoomFragment fragment;

    public ChatRoomAssemblerLambda(BaseChatRoomFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ChatRoomAssemblerFactory factory = ChatRoomAssembler.sharedRegistry;
        SessionInfo sessionInfo = fragment.sessionInfo;
        EnterChatParams enterParams = fragment.getEnterChatParams();
        // Typing preload and the AI chat flag are both off here, and a fragment without
        // sessionInfo yields null.
        return factory.create(fragment, sessionInfo, enterParams, false, false);
    }
}
