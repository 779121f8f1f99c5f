/*
 * Saves a boolean, an int and two objects for a suspended perform on a ZipStep, which can pause at
 * two recorded points. It re-enters perform with this continuation whenever the coroutine resumes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of the perform method created by retryWith.
@DebugMetadata(
   c = "com.bytedance.iap.arch.action.ActionRetryExtKt$retryWith$1",
   f = "ActionRetryExt.kt",
   l = {64, 69},
   m = "perform"
)
public final class RetryWithPerformContinuation extends ContinuationImpl {
   // Z$0, I$0, L$0 and L$1 keep the method's locals across suspensions.
   public boolean Z$0;
   public Object L$0;
   public Object L$1;
   public Object result;
   public int I$0;
   public int label;
   public final ZipStep this$0;

   public RetryWithPerformContinuation(ZipStep step, Continuation<? super RetryWithPerformContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = step;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ActionRetryExtKt@2786.retryWith$1$perform$1");
      this.result = $result;
      // At step 2, for example, label becomes 0x80000002.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.perform(null, this);
      TraceLogger.end("ActionRetryExtKt@2786.retryWith$1$perform$1");
      return $result;
   }
}
