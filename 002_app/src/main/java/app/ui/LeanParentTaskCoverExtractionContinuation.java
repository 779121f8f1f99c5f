/*
 * Holds the suspended state of doCoverExtraction on a BaseAIChatEditorTask: three object locals, a
 * saved IAIChatEditorDraftService, the value handed back on resume and the label. Each resume
 * calls doCoverExtraction with this object under a trace section so it carries on from the stored
 * point.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.leanframework.infra.LeanParentTask",
   f = "LeanParentTask.kt",
   l = {480, 490, 500},
   m = "doCoverExtraction"
)
public final class LeanParentTaskCoverExtractionContinuation extends ContinuationImpl {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   // L$3 keeps the draft service across a suspension so doCoverExtraction can keep using it after
   // resuming.
   public IAIChatEditorDraftService L$3;
   public Object result;
   public int label;
   public final BaseAIChatEditorTask this$0;

   public LeanParentTaskCoverExtractionContinuation(BaseAIChatEditorTask task, Continuation<? super LeanParentTaskCoverExtractionContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("LeanParentTask@4a7d.doCoverExtraction$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.doCoverExtraction(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("LeanParentTask@4a7d.doCoverExtraction$1");
      return $result;
   }
}
