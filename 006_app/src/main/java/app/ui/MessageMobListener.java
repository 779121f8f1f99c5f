/*
 * Message listener that forwards loaded and changed message lists to
 * AIRemixMessageMobComponent.reportMessages. Only those two callbacks do anything: a null list is
 * treated as empty, and empty lists are never reported. All other message, sync, conversation and
 * listener callbacks are empty.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.messages.mob.component.AIRemixMessageMobComponent;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * 监听消息变化并上报消息打点
 */
public final class MessageMobListener implements DraftBoxListener {
    /**
     * Receiver of every non-empty loaded or changed batch; this listener holds no other state.
     */
    public final AIRemixMessageMobComponent component;

    public MessageMobListener(AIRemixMessageMobComponent component) {
        this.component = component;
    }

    @Override
    public final void onMessagesLoaded(List<ChatMessage2> messages, int total, LoadCallback2 loadCallback) {
        // Null is mapped to an empty list, so the single isEmpty check covers both null and empty
        // batches; total and loadCallback are not used.
        List<ChatMessage2> list = messages == null ? CollectionsKt.<ChatMessage2>emptyList() : messages;
        if (list.isEmpty()) {
            return;
        }
        // The whole batch is passed in one call, not message by message.
        component.reportMessages(list);
    }

    @Override
    public final void onMessagesChanged(ChatMessageEvent2 event, List<? extends ChatMessage2> messages,
            Map<String, Map<String, String>> extra, int changeType) {
        // Same null-to-empty handling as onMessagesLoaded; event, extra and changeType are
        // ignored, so every change type is reported alike.
        List<? extends ChatMessage2> list = messages == null ? CollectionsKt.<ChatMessage2>emptyList() : messages;
        if (list.isEmpty()) {
            return;
        }
        component.reportMessages(list);
    }

    /**
     * Added and changed lists from this callback are not reported; only batches from
     * onMessagesLoaded and onMessagesChanged are.
     */
    @Override
    public final void onMessagesUpdated(List<? extends ChatMessage2> addedMessages,
            List<? extends ChatMessage2> changedMessages) {}

    @Override
    public final void onMessageChange(int totalAddedCount, MessageChange change, ChatMessage2 newMessage) {}

    @Override
    public final void onMessagesRemoved(List<? extends ChatMessage2> removedMessages) {}

    @Override
    public final void onMessageInserted(ChatMessage2 message) {}

    @Override
    public final void onMessagesDeleted(ChatMessageEvent2 event, ChatMessage2 removedMessage,
            Map<String, List<Message2>> messagesDeleted, Map<String, List<Message2>> cascadedMessages,
            Long expiredCount, Long rejectedCount) {}

    @Override
    public final void onMessagesResolved(List<ChatMessage2> messages, Resolver2 resolver) {}

    @Override
    public final void onMessageUpdated(ChatMessage2 message, boolean removeParse) {}

    @Override
    public final void onMessagesSynced(List<ChatMessage2> chatMessages, boolean isOffline) {}

    @Override
    public final void onSyncStateChanged(int changeType, String changeDesc, List changeCharges, Long duration) {}

    @Override
    public final void onLoadFailed(ChatMessageEvent2 event, int errorCode, ErrorInfo6 errorInfo) {}

    @Override
    public final void onConversationChanged(String conversationID) {}

    @Override
    public final void onMessageStatusChanged(ChatMessage2 message, int offset) {}

    @Override
    public final void onMessageSent(ChatMessage2 message) {}

    @Override
    public final void onMessageRemoved(ChatMessage2 message) {}

    @Override
    public final void onListenerAdded(DraftBoxListener listener) {}

    @Override
    public final void onListenerRemoved(DraftBoxListener listener) {}
}
