/*
 * Carries the coroutine state of EditI2VServerTask.requestProgress: two saved object locals, the
 * resumed value and the label. Each resume passes this object back to requestProgress, inside a
 * trace section, so the method continues from where it suspended.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask",
   f = "EditI2VServerTask.kt",
   l = {223, 226, 230, 231, 232, 244},
   m = "requestProgress"
)
public final class EditI2VServerTaskRequestProgressContinuation extends ContinuationImpl {
   // L$0 and L$1 keep two locals of requestProgress alive across suspensions, since its stack
   // frame is gone once it suspends.
   public Object L$0;
   public Object L$1;
   public Object result;
   public int label;
   public final EditI2VServerTask this$0;

   public EditI2VServerTaskRequestProgressContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskRequestProgressContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("EditI2VServerTask@cf5c.requestProgress$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.requestProgress(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("EditI2VServerTask@cf5c.requestProgress$1");
      return $result;
   }
}
