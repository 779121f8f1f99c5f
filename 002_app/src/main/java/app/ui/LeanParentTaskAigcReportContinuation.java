/*
 * Stores the suspended state of reportAIChatEditorTaskMobIfNeeded on a BaseAIChatEditorTask: two
 * saved object locals, the resumed value and the label. Each resume calls that method on the same
 * task with this object, inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.leanframework.infra.LeanParentTask",
   f = "LeanParentTask.kt",
   l = {177},
   m = "reportAIChatEditorTaskMobIfNeeded"
)
public final class LeanParentTaskAigcReportContinuation extends ContinuationImpl {
   // L$0 and L$1 keep object locals alive across the suspension so the method can use them after
   // it resumes.
   public Object L$0;
   public Object L$1;
   public Object result;
   public int label;
   public final BaseAIChatEditorTask this$0;

   public LeanParentTaskAigcReportContinuation(BaseAIChatEditorTask task, Continuation<? super LeanParentTaskAigcReportContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("LeanParentTask@4a7d.reportAIChatEditorTaskMobIfNeeded$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.reportAIChatEditorTaskMobIfNeeded(this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("LeanParentTask@4a7d.reportAIChatEditorTaskMobIfNeeded$1");
      return $result;
   }
}
