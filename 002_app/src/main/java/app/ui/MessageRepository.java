/*
 * Declares the message store and send operations the IM layer relies on: reading, saving, updating
 * and deleting ChatMessage2 records, cursor- and seq-based queries, observing conversation and
 * message changes, and sending with or without retry. Results come back either as return values or
 * through ResponseCallback, LoadCallback and MessageListener. DEFAULT points at
 * ServiceLocator16.INSTANCE.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface MessageRepository {
    public static final ServiceLocator16 DEFAULT = ServiceLocator16.INSTANCE;

    LocalExtOperator getDatabase();

    ChatMessage2 getMessage(String uuid);

    void saveMessage(ChatMessage2 chatMessage, boolean notify, ResponseCallback<ChatMessage2> callback);

    @ObsoleteMarker
    void sendMessage(ChatMessageEvent2 chatMessageEvent, ChatMessage2 chatMessage, SendOptions2 sendOptions);

    void sendMessageWithRetry(ChatMessageEvent2 chatMessageEvent, ChatMessage2 chatMessage, SendOptions2 sendOptions, int retryCount, SendError sendError);

    void deleteMessages(SendOptions2 sendOptions, List messages);

    void saveMessages(ChatMessageEvent2 chatMessageEvent, List<? extends ChatMessage2> messages);

    /**
     * limit and direction are boxed Integers, so callers may pass null; how null is treated is
     * left to the implementation.
     */
    List queryMessagesByType(String conversationId, long startCursor, List types, Integer limit, long endCursor, Integer direction);

    ApiResult<ConversationUpdate> observeConversations(ObserveRequest observeRequest);

    Object fetchMessagesByIds(List<Long> messageIds, CoroutineContinuation<? super List<? extends ChatMessage2>> continuation);

    ApiResult<MessageUpdate> observeMessages(ObserveRequest observeRequest);

    boolean hasMessage(long messageId);

    boolean updateMessageStatus(ChatMessage2 chatMessage, boolean notify);

    void deleteMessageByUuid(ChatMessageEvent2 chatMessageEvent, String uuid);

    void updateMessage(ChatMessage2 chatMessage, ResponseCallback<ChatMessage2> callback);

    void resendMessage(ChatMessageEvent2 chatMessageEvent, ChatMessage2 chatMessage, ResponseCallback<ChatMessage2> callback);

    /**
     * The argument order differs from queryMessages below: endCursor comes last here but second
     * there, so moving a call from one to the other needs its arguments reordered.
     */
    List queryMessagesPage(long startCursor, Integer limit, boolean forward, int[] types, boolean inclusive, boolean skipDeleted, long endCursor);

    void markMessageRead(ChatMessage2 chatMessage, ResponseCallback<ChatMessage2> callback);

    void clearAll();

    List queryMessagesAfter(long cursor, List types);

    ChatMessage2 findMessage(String uuid);

    List queryMessagesByTypes(int limit, String conversationId, List types);

    /**
     * idMap maps Long ids to Strings, and the matching messages arrive through the callback rather
     * than as a return value.
     */
    void fetchMessageMap(Map<Long, String> idMap, ResponseCallback<List<ChatMessage2>> callback);

    Long getMessageId(ChatMessage2 chatMessage);

    void registerListener(MessageListener messageListener);

    void loadMessages(ChatMessageEvent2 chatMessageEvent, ErrorInfo6 errorInfo, LoadCallback loadCallback);

    void loadMessagesAround(long cursor, ResponseCallback callback, Conversation conversation);

    void attachMessageExtra(ChatMessage2 chatMessage, MessageExtra messageExtra);

    void syncConversation(ResponseCallback callback, String conversationId, List messages);

    List<ChatMessage2> queryMessages(long startCursor, long endCursor, Integer limit, boolean forward, int[] types, boolean inclusive, boolean skipDeleted);

    long getLastSeq();

    List<ChatMessage2> queryMessagesWithFilters(String conversationId, long cursor, List<Integer> types, List<Integer> excludedTypes, List<String> senders, Integer limit);

    List<ChatMessage2> getMessagesByIds(List<Long> messageIds);

    void insertMessages(ChatMessageEvent2 chatMessageEvent, List<? extends ChatMessage2> messages);

    /**
     * conversationId sits third, between the two cursors and the inclusive flag, unlike most
     * queries here that take it first.
     */
    int countMessages(long startCursor, long endCursor, String conversationId, boolean inclusive);

    long getMaxSeqOfTypes(List<Integer> types);

    /**
     * types and excludedIds are arrays, unlike the List-based type filters used by other queries
     * in this interface.
     */
    long getMinSeq(String conversationId, int[] types, long[] excludedIds);

    List getMessagesFrom(long cursor);

    ChatMessage2 findMessageBySeq(long seq, String conversationId);

    List<ChatMessage2> queryMessagesByFilter(MessageFilter messageFilter);

    void clearMessages(ChatMessageEvent2 chatMessageEvent);

    ChatMessage2 getMessageBySeq(long seq);
}
