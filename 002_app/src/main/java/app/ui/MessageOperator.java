/*
 * Public message API. It sends single, conversation-wide and batch messages, and it exposes the
 * local-ext operator, remote operator, event center and message source.
 */
package app.ui;

import java.util.List;

/**
 * 消息操作接口。
 */
public interface MessageOperator {

    LocalExtOperator getLocalExtOperator();

    EventCenter2 getEvents();

    RemoteOperator getRemoteOperator();

    /**
     * Returns an ApiResult that carries either the generated message id or the failure error.
     */
    ApiResult<MessageId> sendMessage(MessageRequest messageRequest, DefaultRequestOptions defaultRequestOptions, MessageEventListener listener);

    /**
     * 挂起等待发送回调结果。
     */
    Object sendMessageAwait(ClientRequest clientRequest, DefaultRequestOptions defaultRequestOptions, SuspendContinuation<? super ApiResult<MessageResult>> continuation);

    /**
     * Sends to an existing conversation given by its target.
     */
    ApiResult<MessageId> sendToConversation(ConversationTarget conversationTarget, DefaultRequestOptions defaultRequestOptions, MessageEventListener listener);

    MessageSource getMessageSource();

    /**
     * 异步发送消息，结果通过回调返回。立即返回 MessageId 供上层绑定使用。
     */
    ApiResult<MessageId> sendMessageAsync(ClientRequest clientRequest, DefaultRequestOptions defaultRequestOptions, MessageEventListener listener);

    /**
     * 批量发送消息，返回所有 MessageId；批次结果通过 BatchCallback 回调。
     */
    ApiResult<List<MessageId>> sendMessages(List<ClientRequest> list, DefaultRequestOptions defaultRequestOptions, MessageEventListener listener);
}
