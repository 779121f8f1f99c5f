/*
 * Data source contract for the chat list. It serves items, pages further through loadMore while
 * hasMore allows, notifies ChatListObserver listeners, and applies edits such as search, removal
 * and read marking.
 */
package app.ui;

import java.util.List;

public interface ChatListRepository {
    List<ChatListItem> getItems(boolean async);

    void loadMore();

    boolean hasMore();

    void reset();

    void addListener(ChatListObserver listener);

    void removeListener(ChatListObserver listener);

    void reloadFromDisk();

    void clearCache();

    void setSearchKeyword(String keyword);

    void removeConversation(String conversationId);

    void markAllRead();

    void syncConversations();

    void setLoading(boolean loading);
}
