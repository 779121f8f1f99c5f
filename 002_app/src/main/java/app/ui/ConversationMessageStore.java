/*
 * Contract for a store of conversations and members: list-style positional insert and replace,
 * cache add and remove, member replacement and removal, read-state changes, and a clear operation.
 */
package app.ui;

import java.util.List;
import java.util.Set;

public interface ConversationMessageStore {
    List<Conversation> getMessages();

    void addMessage(Conversation conversation);

    void setMembers(String conversationId, List<ConversationMember> members);

    void setMuted(boolean muted);

    /**
     * Takes varargs conversations placed starting at the given index; insertWithFlag takes the
     * same arguments plus a leading boolean.
     */
    void insertMessages(int index, Conversation... conversations);

    void addMessages(List<Conversation> conversations);

    /**
     * Takes a raw Set of ids, so the element type is not checked at compile time, and gets a
     * RemoveCallback.
     */
    void removeMessages(Set ids, RemoveCallback callback);

    void clearConversation(String conversationId);

    boolean containsConversation(String conversationId);

    void addMessageToCache(Conversation conversation);

    void removeMessagesByConversation(String conversationId);

    void removeConversationCache(String conversationId);

    boolean hasConversation(String conversationId);

    void setMembersCache(List<ConversationMember> members);

    void setMessageAt(int index, Conversation conversation);

    void insertMessage(Conversation conversation);

    void setListener(ConvInfo info);

    void removeMessage(Conversation conversation);

    /**
     * Reads up to count items for one conversation and passes the result to a raw
     * ResponseCallback.
     */
    void fetchMessagesFromCache(int count, ResponseCallback callback, String conversationId);

    void removeMember(String memberId);

    void replaceMessages(List<ConversationMember> members);

    void updateMessage(Conversation conversation);

    void updateMembers(List<ConversationMember> members);

    void insertWithFlag(boolean flag, int index, Conversation... conversations);

    void setReadState(List<String> conversationIds, boolean read);

    void clear();
}
