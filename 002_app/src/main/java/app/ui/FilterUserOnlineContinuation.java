/*
 * Resume frame for a suspended filterUserOnline call on its SortWeightRelationModel owner. On
 * resume it stores the result, flags label and calls filterUserOnline again with this frame, all
 * inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.SortWeightRelationModel",
   f = "SortWeightRelationModel.kt",
   l = 334,
   m = "filterUserOnline"
)
public final class FilterUserOnlineContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final SortWeightRelationModel owner;

   public FilterUserOnlineContinuation(SortWeightRelationModel owner, SuspendContinuation<? super FilterUserOnlineContinuation> completion) {
      super((SuspendContinuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("SortWeightRelationModel@c642.filterUserOnline$1");
      this.result = result;
      // ORing sets only the sign bit, so label turns negative while its lower bits are kept.
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.filterUserOnline(null, this);
      TraceLogger.endSection("SortWeightRelationModel@c642.filterUserOnline$1");
      return value;
   }
}
