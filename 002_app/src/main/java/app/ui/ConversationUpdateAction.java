/*
 * Defers a conversation info fetch as a one-argument function. invoke takes a ResponseCallback and
 * calls fetchConversationInfo on the manager's api with the request's id, type, ids and options,
 * so that callback receives the response; it then returns Unit.
 */
package app.ui;

import X._02pH;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversationUpdateAction extends _02pH implements Function1 {
    public final ConversationManager2 manager;
    public final ConversationInfoRequest request;

    @Override
    public final Object invoke(Object obj) {
        ResponseCallback responseCallback = (ResponseCallback) obj;
        ConversationApi conversationApi = this.manager.api;
        ConversationInfoRequest conversationInfoRequest = this.request;
        conversationApi.fetchConversationInfo(conversationInfoRequest.id, conversationInfoRequest.type, conversationInfoRequest.ids, conversationInfoRequest.options, responseCallback);
        return Unit.INSTANCE;
    }

    public ConversationUpdateAction(ConversationManager2 conversationManager, ConversationInfoRequest conversationInfoRequest) {
        super(1);
        this.manager = conversationManager;
        this.request = conversationInfoRequest;
    }
}
