/*
 * Contract for obtaining per-conversation message pagers, filtered pagers, message sources by
 * request type and conversation session caches; IMCoreSession extends it.
 */
package app.ui;

import java.util.List;

public interface ConversationGateway {

    MessagePager getMessagePager(String conversationId, boolean includeUnread, boolean includeReplies);

    FilteredMessagePager getFilteredMessagePager(String conversationId, int[] filter, int chunkSize, List<? extends ChatMessage2> anchors, boolean direction);

    MessageSource getMessageSource(MessageRequestType type);

    ConvSession getConversationCache(String conversationId);
}
