/*
 * Holds the suspended state of EditI2VServerTask.stepLoopProgress: the saved I2VServerTaskInput, a
 * saved int, the resumed value and the label. Each resume re-enters stepLoopProgress with this
 * object under a trace section, so the loop continues from its stored point.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask",
   f = "EditI2VServerTask.kt",
   l = {187, 197, 201, 204, 205, 207, 210},
   m = "stepLoopProgress"
)
public final class EditI2VServerTaskStepLoopProgressContinuation extends ContinuationImpl {
   public I2VServerTaskInput L$0;
   // I$0 keeps an int local of stepLoopProgress across suspensions; object locals go in L$ fields
   // and primitives in I$ fields.
   public int I$0;
   public Object result;
   public int label;
   public final EditI2VServerTask this$0;

   public EditI2VServerTaskStepLoopProgressContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskStepLoopProgressContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("EditI2VServerTask@cf5c.stepLoopProgress$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.stepLoopProgress(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("EditI2VServerTask@cf5c.stepLoopProgress$1");
      return $result;
   }
}
