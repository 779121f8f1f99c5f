/*
 * Holds the suspended state of BaseAIChatEditorTask.run$suspendImpl: a saved task, a saved
 * TaskRequest, two saved ints, the resumed value and the label. Each resume passes the owning task
 * and this object to run$suspendImpl inside a trace section, continuing from the stored label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.leanframework.infra.LeanParentTask",
   f = "LeanParentTask.kt",
   l = {115, 116, 120, 124, 131, 136, 138, 139, 146, 147},
   m = "run$suspendImpl"
)
public final class LeanParentTaskRunContinuation extends ContinuationImpl {
   public BaseAIChatEditorTask L$0;
   public TaskRequest L$1;
   // I$0 and I$1 hold int locals of run$suspendImpl across its suspension points.
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public final BaseAIChatEditorTask this$0;

   public LeanParentTaskRunContinuation(BaseAIChatEditorTask task, Continuation<? super LeanParentTaskRunContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("LeanParentTask@4a7d.run$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = BaseAIChatEditorTask.run$suspendImpl(this.this$0, null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("LeanParentTask@4a7d.run$1");
      return $result;
   }
}
