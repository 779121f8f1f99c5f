/*
 * Holds the resume state for ThoughtApiCaller.batchGetThoughtByUid. When resumed, it stores the
 * incoming value, flags label, calls that method again with itself as the continuation, and
 * returns whatever the method returns. Begin and end trace markers wrap the call.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.social.thought.api.ThoughtApiRouter", f = "ThoughtApiRouter.kt", l = {39, 41}, m = "batchGetThoughtByUid")
public final class BatchGetThoughtContinuation extends SuspendFrame {
   public final ThoughtApiCaller router;
   public Object result;
   // OR-ed with Integer.MIN_VALUE in invokeSuspend, so the value is negative whenever the method
   // is re-entered from this frame.
   public int label;

   public BatchGetThoughtContinuation(ThoughtApiCaller router, SuspendContinuation<? super BatchGetThoughtContinuation> completion) {
      super(completion);
      this.router = router;
   }

   @Override
   public final Object invokeSuspend(Object result) {
    TraceLogger.begin("ThoughtApiRouter@9d71.batchGetThoughtByUid$1");
      this.result = result;
      // sets the sign bit of the state label before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
    Object returnValue = this.router.batchGetThoughtByUid(null, this);
    TraceLogger.end("ThoughtApiRouter@9d71.batchGetThoughtByUid$1");
      return returnValue;
   }
}
