/*
 * Resolves a list of conversation ids into conversations. It first looks each id up in the
 * source's message store one by one, then batch-queries the store for the ids whose conversations
 * were not found. Found conversations come first in the result, followed by the queried ones, and
 * the combined list is frozen before it is returned. With no store, both steps are skipped and the
 * result is empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.searchengine.message.MessageSearchEngine$assembleBusinessData$2",
   f = "MessageSearchEngine.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ConversationDbLoader extends SuspendLambda implements Function1 {
   public final List<String> ids;
   public final MessageSearchSource source;

   public ConversationDbLoader(List<String> ids, MessageSearchSource source, Continuation<? super ConversationDbLoader> continuation) {
      super(1, continuation);
      this.ids = ids;
      this.source = source;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation)(new ConversationDbLoader(this.ids, this.source, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((ConversationDbLoader)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("MessageSearchEngine@252d.assembleBusinessData$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      List<String> ids = this.ids;
      MessageSearchSource source = this.source;
      ArrayList found = new ArrayList();

      // The store is re-read from the source for every id; a null store or a null lookup simply
      // drops that id from this first pass.
      for (String id : ids) {
         ImMessageStore store = source.messageStore;
         if (store != null) {
            Conversation conversation = store.findMessage(id);
            if (conversation != null) {
               found.add(conversation);
            }
         }
      }

      List<String> list = this.ids;
      // Missing ids are worked out from the conversation ids of what was found, not from the ids
      // that were looked up; e.g. ids [a, b, b, c] with only a found give missing [b, c] once
      // duplicates are removed.
      ArrayList foundIds = new ArrayList(CollectionUtils.initialCapacity(found, 10));

      for (Conversation conversation : (ArrayList<Conversation>) found) {
         foundIds.add(conversation.getConversationId());
      }

      // ids that were not found locally are queried from the store
      List missing = ListUtils.distinct(ListUtils.minus(list, ListUtils.toSet(foundIds)));
      List queried;
      // No query is issued when nothing is missing, so a fully resolved list costs no batch call.
      if (!missing.isEmpty() && this.source.messageStore != null) {
         ConversationQuery query = ConversationQueryFactory.create(new ConversationFilter(ListWrapper.of(missing), null, null, null, null, null, null, null, null, 131070), null, 0, null, false, 62);
         ApiResult queryResult = this.source.messageStore.queryConversations(query);
         // A query that reports an error contributes nothing instead of failing the whole load.
         queried = queryResult.error == null ? ((ConversationQueryResult)queryResult.value).items : EmptyList.INSTANCE;
      } else {
         queried = EmptyList.INSTANCE;
      }

      MutableEffectList combined = ListFactory.createMutable();
      combined.addAll(found);
      combined.addAll(queried);
      List conversations = ListFactory.freeze(combined);
      TraceLogger.endTrace("MessageSearchEngine@252d.assembleBusinessData$2");
      return conversations;
   }
}
