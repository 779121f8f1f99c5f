/*
 * Coroutine body that fills a page's snapshot before its real data loads. If the page is not
 * loaded yet, it builds items through the presenter, sorts them and reads the stored has-more
 * flag. When settings allow, it tells the page's item listeners about each restored item. It then
 * stores the items and flag on the page and pushes them to every observer with source "snapshot".
 * RegisterChatListObserver later replays this stored snapshot to observers that register before
 * loading ends, and invoke builds a fresh copy through create and runs it at once.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.core.chatlist.impl.plugin.VOSnapshotPlugin$afterPageRegistered$1", f = "VOSnapshotPlugin.kt", l = {}, m = "invokeSuspend")
public final class AfterPageRegisteredSnapshot extends SuspendLambda implements Function2 {
   public final ChatListPageHandle page;
   public final ChatListPresenter presenter;
   public final ChatListRepositoryWithConfig host;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("VOSnapshotPlugin@bc0c.afterPageRegistered$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultUtils.throwOnFailure(result);
      if (!this.page.loaded) {
         ChatLog.init();
         List<ChatListItem> items = this.presenter.buildItems(this.page);
         // b is compared before a, so the order is descending: sort orders 2, 9, 5 become 9, 5, 2.
         List sortedItems = ListUtils3.sortWith(new SnapshotSortComparator<>(), items);
         Keva keva = this.presenter.getKeva();
         // The key is the page config key plus "_hasMore", so a key of "main" reads
         // "main_hasMore"; an absent value means false.
         boolean hasMore = keva.getBoolean(StringBuilderCache.release(StringBuilderCache.acquire().append(this.page.config.getKey()).append("_hasMore")), false);
         if (this.page.config.getSettings().enabled) {
            ChatListPageHandle currentPage = this.page;
            ChatListRepositoryWithConfig currentHost = this.host;
            for (ChatListItem item : (List<ChatListItem>) sortedItems) {
               for (ChatItemListener listener : currentPage.itemListeners) {
                  listener.onItemRestored(item, ((ChatListPageHandle) currentHost).config.getKey(), true);
               }
            }
         }

         this.page.snapshotItems = sortedItems;
         this.page.snapshotHasMore = hasMore;
         // Checked again so that observers get no snapshot if the page finished loading during the
         // work above.
         if (!this.page.loaded) {
            ChatLog.log(4, this.presenter.tag, "onChatListDataUpdate size=" + sortedItems.size() + ", page=" + this.page.config.getKey(), true);
            List<ChatListObserver> observers = this.page.getObservers();
            ChatListPageHandle currentPage = this.page;
            for (ChatListObserver observer : observers) {
               observer.onChatListUpdated(currentPage, sortedItems, hasMore, "snapshot");
            }
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("VOSnapshotPlugin@bc0c.afterPageRegistered$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new AfterPageRegisteredSnapshot(this.page, this.presenter, this.host, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SuspendContinuation) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public AfterPageRegisteredSnapshot(ChatListPageHandle page, ChatListPresenter presenter, ChatListRepositoryWithConfig host, Continuation<? super AfterPageRegisteredSnapshot> completion) {
      super(2, (Continuation) completion);
      this.page = page;
      this.presenter = presenter;
      this.host = host;
   }
}
