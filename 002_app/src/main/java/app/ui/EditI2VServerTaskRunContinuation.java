/*
 * Keeps the suspended state of EditI2VServerTask.run, including a saved TaskRequest, the value
 * delivered on resume and the label. invokeSuspend calls run with this object so execution resumes
 * after the last suspension, inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask",
   f = "EditI2VServerTask.kt",
   l = {61, 62, 65, 66, 67, 68},
   m = "run"
)
public final class EditI2VServerTaskRunContinuation extends ContinuationImpl {
   // L$0 holds the TaskRequest so run can still use it after resuming.
   public TaskRequest L$0;
   public Object result;
   public int label;
   public final EditI2VServerTask this$0;

   public EditI2VServerTaskRunContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskRunContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("EditI2VServerTask@cf5c.run$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.run(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("EditI2VServerTask@cf5c.run$1");
      return $result;
   }
}
