/*
 * Keeps the coroutine state of runStep on a BaseAIChatEditorTask: one saved int, four saved object
 * locals, the resumed value and the label. invokeSuspend re-enters runStep with this object under
 * a trace section, so the step continues after its last suspension.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.leanframework.infra.LeanParentTask",
   f = "LeanParentTask.kt",
   l = {309, 314, 316, 318, 328, 332, 345, 347},
   m = "runStep"
)
public final class LeanParentTaskRunStepContinuation extends ContinuationImpl {
   public int I$0;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object result;
   public int label;
   public final BaseAIChatEditorTask this$0;

   public LeanParentTaskRunStepContinuation(BaseAIChatEditorTask task, Continuation<? super LeanParentTaskRunStepContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("LeanParentTask@4a7d.runStep$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The returned value is either runStep's final result or the suspended marker, passed
      // straight up to the resumer.
      $result = this.this$0.runStep(null, 0, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("LeanParentTask@4a7d.runStep$1");
      return $result;
   }
}
