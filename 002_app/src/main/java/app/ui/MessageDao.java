/*
 * Declares the storage calls for conversations and messages. These cover ids and counts by base
 * type, message batches and DTOs per conversation, single messages addressed by client order with
 * parent and sub ids, and conversation rows as ConversationConfig. Several queries return a raw
 * List, so their element types are fixed only by the implementing class.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import java.util.List;

public interface MessageDao {
    List<String> getIdsByType(int baseType);

    void deleteSubconversation(String parentId, String subId);

    List<MessageBatch> getMessageBatchesByConversation(String conversationId);

    void markMessageSent(MessageBatch message, boolean sent);

    void setFlag(String conversationId, String subConversationId, boolean hidden);

    int getCount(int baseType);

    void saveMessage(String conversationId, String subConversationId, Message message);

    void removeMessage(long clientOrder, String parentId, String subId);

    void deleteMessage(long clientOrder, String parentId, String subId);

    void insertConversation(ConversationConfig config);

    List<MessageDto> getFailedMessages(String parentId);

    /**
     * Only updateMessage reports success, as a boolean; every other write returns nothing.
     */
    boolean updateMessage(Message message, boolean isFinal, boolean isSilent);

    List<MessageDto> getPendingMessages(String parentId);

    void updateMessageBatch(MessageBatch message);

    void tryStoreMessage(MessageBatch message);

    List<MessageDto> getMessagesByConversation(String conversationId);

    List getMessageBatches(int baseType);

    List<MessageBatch> getSubconversations(String parentId, String subId);

    List queryByType(int type, String conversationId);

    List<ConversationConfig> getAllConversations();

    List getAllIds();

    void clearConversation(int baseType, String conversationId, String subConversationId);

    void deleteMessageEntity(String conversationId, String subConversationId);

    /**
     * Takes a start and end time together with both conversation and sub-conversation ids, for a
     * time-bounded query.
     */
    List queryPage(int type, long startTime, long endTime, String conversationId, String subConversationId);
}
