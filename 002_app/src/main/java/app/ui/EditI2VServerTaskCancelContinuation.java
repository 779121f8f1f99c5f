/*
 * Keeps the coroutine state of EditI2VServerTask.cancel, with the resumed value and label; each
 * resume calls cancel again with this object so it continues from the saved point, inside a trace
 * section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask",
   f = "EditI2VServerTask.kt",
   l = {327, 328},
   m = "cancel"
)
public final class EditI2VServerTaskCancelContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final EditI2VServerTask this$0;

   public EditI2VServerTaskCancelContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskCancelContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Trace_endSection_beforeThis_Trace_beginSection.beginSection("EditI2VServerTask@cf5c.cancel$1");
      this.result = $result;
      // Under Kotlin coroutine convention the sign bit marks a resume, which keeps cancel from
      // allocating a fresh state object.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.cancel(this);
      Trace_endSection_beforeThis_Trace_beginSection.endSection("EditI2VServerTask@cf5c.cancel$1");
      return $result;
   }
}
