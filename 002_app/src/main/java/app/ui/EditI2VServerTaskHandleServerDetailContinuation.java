/*
 * Holds the suspended state of EditI2VServerTask.handleServerTaskDetail between its suspension
 * points. It keeps the resumed value and the label but no saved locals, and each resume re-enters
 * handleServerTaskDetail with this object under a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask",
   f = "EditI2VServerTask.kt",
   l = {275, 284, 293, 299, 300, 307},
   m = "handleServerTaskDetail"
)
public final class EditI2VServerTaskHandleServerDetailContinuation extends ContinuationImpl {
   // result receives what the awaited call produced, or its failure, before handleServerTaskDetail
   // reads it on resume.
   public Object result;
   public int label;
   public final EditI2VServerTask this$0;

   public EditI2VServerTaskHandleServerDetailContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskHandleServerDetailContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("EditI2VServerTask@cf5c.handleServerTaskDetail$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.handleServerTaskDetail(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("EditI2VServerTask@cf5c.handleServerTaskDetail$1");
      return $result;
   }
}
