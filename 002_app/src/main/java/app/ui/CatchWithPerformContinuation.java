/*
 * Carries the state of a suspended perform call on a MergeStep and re-enters perform when the
 * coroutine resumes. Between the begin and end trace calls, it saves the resume value, flags label
 * and hands itself to perform.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of the perform method created by catchWith.
@DebugMetadata(
   c = "com.bytedance.iap.arch.action.ActionCatchExtKt$catchWith$1",
   f = "ActionCatchExt.kt",
   l = {18, 20},
   m = "perform"
)
public final class CatchWithPerformContinuation extends ContinuationImpl {
   // L$0 is the single object local kept across either of the two pause points recorded in the
   // metadata.
   public Object L$0;
   public Object result;
   public int label;
   public final MergeStep this$0;

   public CatchWithPerformContinuation(MergeStep step, Continuation<? super CatchWithPerformContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = step;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("ActionCatchExtKt@e88c.catchWith$1$perform$1");
      this.result = $result;
      // Only the sign bit is OR-ed in, so the lower bits still give the step perform had reached.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.perform(null, this);
      TraceLogger.end("ActionCatchExtKt@e88c.catchWith$1$perform$1");
      return $result;
   }
}
