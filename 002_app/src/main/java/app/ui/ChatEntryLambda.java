/*
 * Deferred action that opens an IM chat: invoke fetches the chat service from the stored
 * IIMService and passes it with the stored EnterChatParams to ChatNavigator.openChat.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.service.IIMService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatEntryLambda extends LambdaBase implements Function0 {
    public final EnterChatParams params;
    public final IIMService service;

    public ChatEntryLambda(IIMService iIMService, EnterChatParams enterChatParams) {
        super(0);
        this.service = iIMService;
        this.params = enterChatParams;
    }

    @Override
    public final Unit invoke() {
        // The chat service is fetched on each invoke rather than at construction.
        ChatNavigator.openChat(this.service.getImChatService(), this.params);
        return Unit.INSTANCE;
    }
}
