/*
 * Carries the coroutine state of handleInput on a BaseAIChatEditorTask: a saved TaskRequest, the
 * resumed value and the label. invokeSuspend calls handleInput with this object inside a trace
 * section so processing resumes after its last suspension.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.leanframework.infra.LeanParentTask",
   f = "LeanParentTask.kt",
   l = {263, 272, 280, 282},
   m = "handleInput"
)
public final class LeanParentTaskHandleInputContinuation extends ContinuationImpl {
   // L$0 keeps the TaskRequest so handleInput still has its input after resuming.
   public TaskRequest L$0;
   public Object result;
   public int label;
   public final BaseAIChatEditorTask this$0;

   public LeanParentTaskHandleInputContinuation(BaseAIChatEditorTask task, Continuation<? super LeanParentTaskHandleInputContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("LeanParentTask@4a7d.handleInput$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.handleInput(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("LeanParentTask@4a7d.handleInput$1");
      return $result;
   }
}
