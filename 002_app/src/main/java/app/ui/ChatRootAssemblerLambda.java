/*
 * Builds the chat room assembler for a BaseChatRootFragment on demand, reading the session and
 * enter params when invoked. A missing sessionInfo yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.BaseChatRootFragment;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity.ChatRootFragment;

import kotlin.jvm.functions.Function0;

public final class ChatRootAssemblerLambda extends LambdaBase implements Function0<Object> {

    public final BaseChatRootFragment fragment;

    public ChatRootAssemblerLambda(BaseChatRootFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ChatRoomAssemblerFactory factory = ChatRoomAssembler.sharedRegistry;
        SessionInfo sessionInfo = fragment.sessionInfo;
        EnterChatParams enterParams = fragment.getEnterChatParams();
        // Only a ChatRootFragment marks the assembler as being for AI chat; any other
        // BaseChatRootFragment subclass gets false. Typing preload is always off here.
        boolean isAIChat = fragment instanceof ChatRootFragment;
        return factory.create(fragment, sessionInfo, enterParams, false, isAIChat);
    }
}
