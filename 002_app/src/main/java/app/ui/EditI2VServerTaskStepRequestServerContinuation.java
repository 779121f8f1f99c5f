/*
 * Carries the coroutine state of EditI2VServerTask.stepRequestServer: a saved TaskRequest, the
 * resumed value and the label. invokeSuspend returns this object to stepRequestServer inside a
 * named trace section, so the method continues after the point where it suspended.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask",
   f = "EditI2VServerTask.kt",
   l = {130, 151, 154, 160},
   m = "stepRequestServer"
)
public final class EditI2VServerTaskStepRequestServerContinuation extends ContinuationImpl {
   public TaskRequest L$0;
   public Object result;
   public int label;
   public final EditI2VServerTask this$0;

   public EditI2VServerTaskStepRequestServerContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskStepRequestServerContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("EditI2VServerTask@cf5c.stepRequestServer$1");
      this.result = $result;
      // By Kotlin coroutine convention, the sign bit tells stepRequestServer that it is resuming
      // this frame rather than being called fresh.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.stepRequestServer(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("EditI2VServerTask@cf5c.stepRequestServer$1");
      return $result;
   }
}
