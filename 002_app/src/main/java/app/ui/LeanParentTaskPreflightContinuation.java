/*
 * Stores the coroutine state of preflight on a BaseAIChatEditorTask: the resumed value and label,
 * with no saved locals. Each resume re-enters preflight with this object inside a named trace
 * section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.leanframework.infra.LeanParentTask",
   f = "LeanParentTask.kt",
   l = {251},
   m = "preflight"
)
public final class LeanParentTaskPreflightContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final BaseAIChatEditorTask this$0;

   public LeanParentTaskPreflightContinuation(BaseAIChatEditorTask task, Continuation<? super LeanParentTaskPreflightContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("LeanParentTask@4a7d.preflight$1");
      this.result = $result;
      // By Kotlin coroutine convention the sign bit marks this call as a resume, so preflight
      // reuses this object instead of creating a new one.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.preflight(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("LeanParentTask@4a7d.preflight$1");
      return $result;
   }
}
