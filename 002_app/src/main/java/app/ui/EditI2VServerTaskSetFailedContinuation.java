/*
 * Stores the coroutine state of EditI2VServerTask.setTaskFailed: the resumed value and label, with
 * no saved locals. Resuming calls setTaskFailed with this object inside a trace section so it
 * continues past its suspension point.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask",
   f = "EditI2VServerTask.kt",
   l = {352},
   m = "setTaskFailed"
)
public final class EditI2VServerTaskSetFailedContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final EditI2VServerTask this$0;

   public EditI2VServerTaskSetFailedContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskSetFailedContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("EditI2VServerTask@cf5c.setTaskFailed$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The result is returned as is: either the final value or the suspended marker, which tells
      // the caller to wait for another resume.
      $result = this.this$0.setTaskFailed(0, null, null, null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("EditI2VServerTask@cf5c.setTaskFailed$1");
      return $result;
   }
}
