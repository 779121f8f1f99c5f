/*
 * Resume frame for a suspended interceptFinish call on its SortWeightRelationModel owner. Besides
 * result and label it has two ValueRef fields and two Object slots that this class neither reads
 * nor writes. On resume it stores the result, sets label's sign bit and calls interceptFinish
 * again with this frame inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.SortWeightRelationModel",
   f = "SortWeightRelationModel.kt",
   l = {162, 226},
   m = "interceptFinish"
)
public final class InterceptFinishContinuation extends ContinuationFrame {
   public Object savedObject;
   public ValueRef stateRef;
   public ValueRef source;
   public Object savedValue;
   public Object result;
   public int label;
   public final SortWeightRelationModel owner;

   public InterceptFinishContinuation(SortWeightRelationModel owner, SuspendContinuation<? super InterceptFinishContinuation> completion) {
      super((SuspendContinuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.beginSection("SortWeightRelationModel@c642.interceptFinish$1");
      this.result = result;
      // ORing keeps the lower bits of label and only makes it negative.
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.interceptFinish(null, this);
      TraceLogger.endSection("SortWeightRelationModel@c642.interceptFinish$1");
      return value;
   }
}
