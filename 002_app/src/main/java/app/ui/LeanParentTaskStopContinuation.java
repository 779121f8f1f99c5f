/*
 * Stores the coroutine state of BaseAIChatEditorTask.stop$suspendImpl, with a saved task, the
 * resumed value and the label. Each resume calls the static stop$suspendImpl with the owning task
 * and this object, wrapped in a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.leanframework.infra.LeanParentTask",
   f = "LeanParentTask.kt",
   l = {192},
   m = "stop$suspendImpl"
)
public final class LeanParentTaskStopContinuation extends ContinuationImpl {
   public BaseAIChatEditorTask L$0;
   public Object result;
   public int label;
   // this$0 is final, so every resume stops the same task that created this object.
   public final BaseAIChatEditorTask this$0;

   public LeanParentTaskStopContinuation(BaseAIChatEditorTask task, Continuation<? super LeanParentTaskStopContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("LeanParentTask@4a7d.stop$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = BaseAIChatEditorTask.stop$suspendImpl(this.this$0, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("LeanParentTask@4a7d.stop$1");
      return $result;
   }
}
