/*
 * Declares the conversation sync contract: loading conversations with options and a completion
 * callback, listing IDs, members and unread count, setting read state, checking sendability,
 * registering listeners and releasing resources.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface ConversationSyncer {
    void release();

    void addListener(ConversationListener conversationListener);

    boolean isSendable(ChatMessage2 chatMessage);

    List<String> getConversationIds();

    void setReadState(ReadStateInfo readStateInfo, boolean notify);

    List<TimedItem2> getMemberList(MessageRequestType messageRequestType);

    int getUnreadCount();

    void loadConversations(List conversations, LoadOptions loadOptions, Function1 callback);
}
