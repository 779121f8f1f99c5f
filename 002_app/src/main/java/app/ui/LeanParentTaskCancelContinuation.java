/*
 * Keeps the coroutine state of BaseAIChatEditorTask.cancel$suspendImpl, with a saved task, the
 * resumed value and the label. invokeSuspend passes the owning task and this object to the static
 * cancel$suspendImpl so it continues from the stored point.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.leanframework.infra.LeanParentTask",
   f = "LeanParentTask.kt",
   l = {198, 200, 204},
   m = "cancel$suspendImpl"
)
public final class LeanParentTaskCancelContinuation extends ContinuationImpl {
   public BaseAIChatEditorTask L$0;
   public Object result;
   public int label;
   public final BaseAIChatEditorTask this$0;

   // completion receives the final result of cancel$suspendImpl once it stops suspending.
   public LeanParentTaskCancelContinuation(BaseAIChatEditorTask task, Continuation<? super LeanParentTaskCancelContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("LeanParentTask@4a7d.cancel$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = BaseAIChatEditorTask.cancel$suspendImpl(this.this$0, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("LeanParentTask@4a7d.cancel$1");
      return $result;
   }
}
