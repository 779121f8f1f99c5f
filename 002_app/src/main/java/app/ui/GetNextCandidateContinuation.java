/*
 * Carries the strategy's getNextCandidate work across a suspension, keeping the strategy, the
 * result slot and the label. On resume it saves the delivered value and calls the static
 * getNextCandidateImpl with the owning strategy and this frame, returning what that call returns.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy",
   f = "BaseClusterStrategy.kt",
   l = {1658},
   m = "getNextCandidate$suspendImpl"
)
public final class GetNextCandidateContinuation extends ContinuationImpl {
   public PickStrategyBase spilledStrategy;
   public Object result;
   public int label;
   public final PickStrategyBase strategy;

   public GetNextCandidateContinuation(PickStrategyBase strategy, Continuation<? super GetNextCandidateContinuation> completion) {
      super((Continuation)completion);
      this.strategy = strategy;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("BaseClusterStrategy@860d.getNextCandidate$1");
      this.result = $result;
      // Marks the frame as resuming so the callee does not treat this as a fresh call.
      this.label |= -2147483648;
      Object value = PickStrategyBase.getNextCandidateImpl(this.strategy, this);
      TraceLogger.end("BaseClusterStrategy@860d.getNextCandidate$1");
      return value;
   }
}
