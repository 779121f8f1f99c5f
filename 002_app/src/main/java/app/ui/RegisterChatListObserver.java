/*
 * Registers an observer on a chat list page and immediately replays the page's current data to it.
 * A loaded page replays its item map, sorted by descending sort order, with its load state's
 * has-more flag and its own source. An unloaded page replays the snapshot stored by
 * AfterPageRegisteredSnapshot with source "register_snapshot", or nothing if no snapshot exists
 * yet.
 */
package app.ui;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterChatListObserver extends Lambda implements Function0 {
   public final ChatListPageHandle page;
   public final ChatListObserver observer;

   @Override
   public final Object invoke() {
      StringBuilderCache.release(StringBuilderCache.acquire().append("registerChatListObserver, ").append(this.observer));
      ChatLog.init();
      Collection<ChatListItem> mapItems = this.page.getItemMap().values();
      // The items are sorted before the loaded check, even when the snapshot is used instead.
      List sortedItems = ListUtils3.sortWith(new ChatListSortComparator<>(), mapItems);
      // The observer is added before the replay, so it is already listed for any later updates.
      this.page.getObservers().add(this.observer);
      if (this.page.loaded) {
         ChatLog.log(4, this.page.logTag,
               StringBuilderCache.release(StringBuilderCache.acquire().append("notifyChatListDataUpdate size=").append(sortedItems.size())
               .append(", page=").append(this.page.config.getKey()).append(", source=").append(this.page.source)), true);
         ChatListObserver currentObserver = this.observer;
         ChatListPageHandle currentPage = this.page;
         currentObserver.onChatListUpdated(currentPage, sortedItems, currentPage.loadState.hasMore, currentPage.source);
      } else {
         ChatListPageHandle currentPage = this.page;
         List snapshotItems = currentPage.snapshotItems;
         // With no snapshot, the observer gets its first data from later notifications.
         if (snapshotItems != null) {
            ChatListObserver currentObserver = this.observer;
            ChatLog.log(4, currentPage.logTag,
                  StringBuilderCache.release(StringBuilderCache.acquire().append("notifyChatListDataUpdate size=").append(snapshotItems.size())
                  .append(", page=").append(currentPage.config.getKey()).append(", source=register_snapshot")), true);
            currentObserver.onChatListUpdated(currentPage, snapshotItems, currentPage.snapshotHasMore, "register_snapshot");
         }
      }

      return Unit.INSTANCE;
   }

   public RegisterChatListObserver(ChatListPageHandle page, ChatListObserver observer) {
      super(0);
      this.page = page;
      this.observer = observer;
   }
}
