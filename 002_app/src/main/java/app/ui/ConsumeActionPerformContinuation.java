/*
 * Holds the suspend state for perform on a TimeoutStep. It keeps a PaymentContext and a long
 * across the single pause point, and on resume it stores the value and calls perform again with
 * itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of ConsumeAction.perform.
@DebugMetadata(
   c = "com.bytedance.iap.core.payment.action.ConsumeAction",
   f = "ConsumeAction.kt",
   l = {36},
   m = "perform"
)
public final class ConsumeActionPerformContinuation extends ContinuationImpl {
   // L$0 and J$0 survive the suspension so perform can use them after resuming.
   public PaymentContext L$0;
   public long J$0;
   public Object result;
   public int label;
   public final TimeoutStep this$0;

   public ConsumeActionPerformContinuation(TimeoutStep step, Continuation<? super ConsumeActionPerformContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = step;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ConsumeAction@7e5.perform$1");
      this.result = $result;
      // The OR keeps the step bits, so label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.perform(null, this);
      TraceLogger.end("ConsumeAction@7e5.perform$1");
      return $result;
   }
}
