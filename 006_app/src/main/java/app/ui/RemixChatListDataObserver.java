/*
 * Rebuilds the chat list state from a repository update, but ignores every update while a
 * full-page service is present. Only bot conversations missing from the page's removedIds become
 * ChatListItem5 entries, each tagged AI_REMIX with idle generation progress. The new list and the
 * refreshing flag are then written into the component's state flow.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class RemixChatListDataObserver implements ChatListObserver {
    public final RemixChatListComponent component;

    public final void onChatListUpdated(ChatListRepositoryWithConfig repo, List<? extends ChatListItem> data, boolean refreshing, String cursor) {
        if (this.component.getFullPageService() != null) {
            return;
        }
        RemixChatListComponent page = this.component;
        ArrayList<ChatListItem5> items = new ArrayList<>();
        // Other item types are dropped. Example: an update holding bot A, bot B whose id is in
        // removedIds, and a non-bot item yields just [A].
        for (ChatListItem item : data) {
            if (item instanceof BotConversationItem) {
                BotConversationItem conversation = (BotConversationItem) item;
                if (conversation != null && !page.removedIds.contains(conversation.getConversationId())) {
                    String conversationId = conversation.getConversationId();
                    String relatedItemId = conversation.getBotConvRelatedItemId();
                    String rawName = conversation.getName();
                    // A null name becomes the empty string, and updatedTime fills two fields of
                    // the item.
                    String name = rawName == null ? "" : rawName;
                    String icon = conversation.getIcon();
                    long updatedTime = conversation.getUpdatedTime();
                    Long botLatestMessageId = conversation.getBotLatestMessageId();
                    Long userLatestMessageId = conversation.getUserLatestMessageId();
                    Long unreadCount = conversation.getUnreadCount();
                    Integer taskCount = Integer.valueOf(conversation.getBotConvGenerateTaskCount());
                    items.add(new ChatListItem5(conversationId, relatedItemId, name, "", icon, updatedTime, botLatestMessageId, userLatestMessageId, unreadCount, GeneratingIdle.INSTANCE, taskCount, ConversationTag2.AI_REMIX, DraftStatus2.DEFAULT, updatedTime, (List) null, (ChatMessage2) null, (ContentPeek) null));
                }
            }
        }

        // Each retry rereads the current state and copies it, so fields changed by another writer
        // in between are kept; only the list and the refreshing flag are replaced.
        MutableStateFlow2<ChatListState3> stateFlow = this.component.stateFlow;
        ChatListState3 value;
        // Retry until the compare-and-set succeeds against the latest state.
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                ChatListState3.copy$default(value, items, 0L, (FetchConversation) null, (ConversationFilter3) null, (DeleteMessages) null, (CheckArchiveStatus) null, false, false, false, refreshing, 62))) {
        }
    }

    public final String getSource() {
        return "remix_chat_list_data_observer";
    }

    public RemixChatListDataObserver(RemixChatListComponent component) {
        this.component = component;
    }
}
