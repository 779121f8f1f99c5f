/*
 * Keeps only the resume value and step counter for a paused runRequest on a
 * RetryRequestOperationDelegate. invokeSuspend calls runRequest with null, null, 0, null and this
 * continuation, so this object is the only argument that brings the run's saved state into the
 * call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspend state of RetryRequestOperationDelegate.runRequest.
@DebugMetadata(
   c = "com.bytedance.im.core.internal.link.retry.RetryRequestOperationDelegate",
   f = "RetryRequestOperationDelegate.kt",
   l = {49},
   m = "runRequest"
)
public final class RunRequestContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RetryRequestOperationDelegate this$0;

   public RunRequestContinuation(RetryRequestOperationDelegate delegate, Continuation<? super RunRequestContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = delegate;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("RetryRequestOperationDelegate@606f.runRequest$1");
      this.result = $result;
      // Setting the sign bit makes label negative without losing the step, so 1 becomes
      // 0x80000001.
      this.label |= Integer.MIN_VALUE;
      $result = this.this$0.runRequest(null, null, 0, null, this);
      TraceLogger.end("RetryRequestOperationDelegate@606f.runRequest$1");
      return $result;
   }
}
