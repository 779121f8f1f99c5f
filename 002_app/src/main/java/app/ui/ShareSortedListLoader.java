/*
 * Keeps a one-time snapshot of chat conversations and merges it into later listings. The first
 * onQuery that the chat list config allows stores a bounded list of conversations that have a last
 * shown message. It then either starts a task graph that waits for an SDK fetch or asks
 * SharePanelManager for a cold-boot load. getAllConversations reads the live list from
 * ChatMessageService; when ChatListFlags is on, it de-duplicates that list by id and adds the
 * snapshot when the live list looks too small.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.data.loader.WaitSDKFetchShareSortedListRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ShareSortedListLoader implements ChatListLoader {
   /**
    * Null until the first onQuery passes the config check. After that it holds the snapshot, and
    * later onQuery calls do nothing.
    */
   public List<Conversation> conversations;
   public boolean waitSdkFetch;

   public ShareSortedListLoader() {
      this.waitSdkFetch = true;
   }

   public final List<Conversation> getAllConversations() {
      ChatMessageService messageService = ServiceLocator.get(ChatMessageService.KEY);
      Integer missingSize = null;
      List allConversations;
      // A missing service and a null list both give the shared empty list.
      if (messageService == null || (allConversations = messageService.listConversations()) == null) {
         allConversations = EmptyImmutableList.INSTANCE;
      }

      if (ChatListFlags.isEnabled()) {
         // Keyed by conversation id, so duplicate ids collapse. Insertion order is kept, and
         // putting an existing id again replaces the value but keeps its position.
         LinkedHashMap byId = new LinkedHashMap();
         List<Conversation> cached = this.conversations;
         for (Conversation conversation : (List<Conversation>) allConversations) {
            byId.put(conversation.getConversationId(), conversation);
         }

         // Fall back to the conversations kept from the last query when the service returns too few
         if (cached != null && !cached.isEmpty() && byId.size() < 10 && byId.size() < cached.size() / 2) {
            // For example, with 40 cached and 8 distinct live ids, 8 is below 10 and below 20, so
            // the cached entries are merged in; a cached value replaces a live one that has the
            // same id.
            for (Conversation conversation : cached) {
               byId.put(conversation.getConversationId(), conversation);
            }
         }

         // Builds a text summary of the merged size, the live size and the cached size, using null
         // when there is no cache.
         StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("getAllConversations, ").append(byId.size()).append(", ").append(allConversations.size()).append(", ").append(cached != null ? Integer.valueOf(cached.size()) : missingSize));
         // Only this path rebuilds the list from the map; with the flag off, the service list is
         // returned as it came.
         allConversations = CollectionHelpers.toList(byId.values());
      }

      return allConversations;
   }

   @Override
   public final void onDetach() {
   }

   @Override
   public final void onQuery(ConversationListResult result, ConversationListUpdater updater) {
      if (this.conversations == null) {
         ChatListConfig config = ChatServiceHolder.getInstance().getChatListConfig();
         // When the config refuses this mode, nothing is cached, so a later query can still try.
         if (config != null && !config.shouldLoad(result.params.mode)) {
            return;
         }

         List<Conversation> queried = result.conversations;
         ArrayList withLastMessage = new ArrayList();
         for (Conversation conversation : queried) {
            if (conversation.getLastShowMessage() != null) {
               withLastMessage.add(conversation);
            }
         }

         // take with 100 bounds the snapshot that getAllConversations may merge in later.
         this.conversations = CollectionHelpers.take(withLastMessage, 100);
         StringBuilder builder = StringBuilderUtils.newBuilder().append("onQuery, size=");
         List<Conversation> kept = this.conversations;
         StringBuilder withSize = builder.append(kept != null ? Integer.valueOf(kept.size()) : null).append(", boot=");
         StringBuilderUtils.finish(withSize.append(BootState.current()));
         // With waitSdkFetch set, as the constructor leaves it, the load is handed to a task graph
         // running WaitSDKFetchShareSortedListRequest instead of an immediate cold-boot request.
         if (this.waitSdkFetch) {
            TaskGraph taskGraph = new TaskGraph();
            taskGraph.addRequest(new WaitSDKFetchShareSortedListRequest());
            taskGraph.start();
            return;
         }

         int sourceAction = ShareSourceAction.SOURCE_ACTION_COLD_BOOT.getValue();
         SharePanelManager.requestLoad(null, sourceAction, null);
      }

   }

   @Override
   @LifecycleCallback
   public final void onRelease() {
   }
}
