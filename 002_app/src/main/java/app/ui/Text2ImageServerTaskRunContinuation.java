/*
 * Carries the suspended state of Text2ImageServerTask.run: a saved TaskRequest, the value
 * delivered on resume and the label. invokeSuspend hands this object back to run inside a named
 * trace section so the method resumes where it paused.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.aigcbusiness.text2image.Text2ImageServerTask",
   f = "Text2ImageServerTask.kt",
   l = {41, 42, 45, 46, 47},
   m = "run"
)
public final class Text2ImageServerTaskRunContinuation extends ContinuationImpl {
   // L$0 holds the TaskRequest across suspensions so run can still read it after resuming.
   public TaskRequest L$0;
   public Object result;
   public int label;
   public final Text2ImageServerTask this$0;

   public Text2ImageServerTaskRunContinuation(Text2ImageServerTask task, Continuation<? super Text2ImageServerTaskRunContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("Text2ImageServerTask@3222.run$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.run(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("Text2ImageServerTask@3222.run$1");
      return $result;
   }
}
