/*
 * Builds a conversation list for a set of ids. Each id first goes through the source's mapper, and
 * the non-null results are kept. The ids left unmatched then go to the source's collector, and
 * whatever it returns is appended. Mapped results come first and collected ones after, and the
 * list is frozen before it is returned.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.searchengine.accounts.AccountsSearchEngine$assembleBusinessData$3",
   f = "AccountsSearchEngine.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AccountsSearchBusinessLambda extends SuspendLambda implements Function1 {
   public final List<String> ids;
   public final AccountsSearchSource source;

   // The source comes before the ids in this constructor, unlike the field order; create keeps
   // this order when copying.
   public AccountsSearchBusinessLambda(AccountsSearchSource source, List ids, Continuation continuation) {
      super(1, continuation);
      this.ids = ids;
      this.source = source;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      List<String> ids = this.ids;
      return (Continuation)(new AccountsSearchBusinessLambda(this.source, ids, completion));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((AccountsSearchBusinessLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("AccountsSearchEngine@d281.assembleBusinessData$3");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      List<String> ids = this.ids;
      AccountsSearchSource source = this.source;
      ArrayList found = new ArrayList();

      for (Object id : ids) {
         Object mapped = ((Function1) source.mapper).invoke(id);
         if (mapped != null) {
            found.add(mapped);
         }
      }

      List<String> list = this.ids;
      ArrayList foundIds = new ArrayList(CollectionUtils.initialCapacity(found, 10));

      // Each mapped result is read as a Conversation to take its id, so the mapper has to yield
      // Conversation instances.
      for (Conversation conversation : (ArrayList<Conversation>) found) {
         foundIds.add(conversation.getConversationId());
      }

      // ids that were not mapped are passed on to the collector
      List missing = ListUtils.distinct(ListUtils.minus(list, ListUtils.toSet(foundIds)));
      // The collector is called even when every id was matched, and then it receives an empty
      // list; with ids [a, b] and only a mapped, it receives [b].
      Collection extra = (Collection)this.source.collector.invoke(missing);
      MutableEffectList combined = ListFactory.createMutable();
      combined.addAll(found);
      combined.addAll(extra);
      List conversations = ListFactory.freeze(combined);
      TraceLogger.endTrace("AccountsSearchEngine@d281.assembleBusinessData$3");
      return conversations;
   }
}
