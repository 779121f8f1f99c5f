/*
 * Stores the suspended state of EditI2VServerTask.beginTask: the value delivered on resume and the
 * label of the next point. invokeSuspend feeds this object back into beginTask so the method picks
 * up after its last suspension, timed by a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask",
   f = "EditI2VServerTask.kt",
   l = {108, 122},
   m = "beginTask"
)
public final class EditI2VServerTaskBeginTaskContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final EditI2VServerTask this$0;

   public EditI2VServerTaskBeginTaskContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskBeginTaskContinuation> completion) {
      super((Continuation) completion);
      // this$0 is fixed at construction, so every resume targets the same task instance.
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("EditI2VServerTask@cf5c.beginTask$1");
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.beginTask(null, this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("EditI2VServerTask@cf5c.beginTask$1");
      return $result;
   }
}
