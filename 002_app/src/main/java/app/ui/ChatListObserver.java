/*
 * Receives chat list updates with items, a has-more flag and a source label.
 */
package app.ui;

import java.util.List;

public interface ChatListObserver {
   String getSource();

   void onChatListUpdated(ChatListRepositoryWithConfig page, List<? extends ChatListItem> items, boolean hasMore, String source);
}
