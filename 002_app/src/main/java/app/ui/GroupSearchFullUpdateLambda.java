/*
 * Maps a captured conversation list through the holder's transform when run as a one-argument
 * suspend function, and returns a new ArrayList of the non-null results in input order. invoke
 * builds a fresh instance bound to the caller's continuation via create, then runs invokeSuspend
 * with Unit. The body never suspends, so the mapped list is returned directly. Trace begin and end
 * calls under one label bracket the work.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.data.searchcontent.GroupSearchContentUpdateEngine$fullUpdate$overallCost$1$2",
   f = "GroupSearchContentUpdateEngine.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GroupSearchFullUpdateLambda extends SuspendLambda implements Function1 {
   public final List<Conversation> conversations;
   public final SearchEngineHolder holder;

   public GroupSearchFullUpdateLambda(List<Conversation> conversations, SearchEngineHolder holder, Continuation<? super GroupSearchFullUpdateLambda> continuation) {
      super(1, continuation);
      this.conversations = conversations;
      this.holder = holder;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation)(new GroupSearchFullUpdateLambda(this.conversations, this.holder, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((GroupSearchFullUpdateLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginTrace("GroupSearchContentUpdateEngine@13e9.fullUpdate$overallCost$1$2");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      List<Conversation> conversations = this.conversations;
      // The transform is read once per run, so the same function applies to every item; e.g. [a,
      // b, c] with b mapping to null gives [f(a), f(c)], and an empty list gives an empty result.
      Function1 transform = this.holder.transform;
      ArrayList mapped = new ArrayList();

      // keeps only the non-null results of the transform
      for (Object item : conversations) {
         Object element = transform.invoke(item);
         if (element != null) {
            mapped.add(element);
         }
      }

      TraceLogger.endTrace("GroupSearchContentUpdateEngine@13e9.fullUpdate$overallCost$1$2");
      return mapped;
   }
}
